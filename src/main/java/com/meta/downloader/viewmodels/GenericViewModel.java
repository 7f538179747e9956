package com.meta.downloader.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meta.downloader.dto.FbPost;
import com.meta.downloader.dto.ItemWhatsapp;

import java.util.ArrayList;

/**
 * Holds the lists of the Facebook and WhatsApp screens: the posts parsed from a Facebook link and
 * the WhatsApp status files.
 */
public class GenericViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<FbPost>> posts = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ItemWhatsapp>> items = new MutableLiveData<>();
}
