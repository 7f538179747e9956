package com.meta.downloader.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meta.downloader.dto.instapost.InstaPostItem;

import java.util.ArrayList;

/**
 * Holds the media items of the post shown by PostActivity.
 */
public class PostViewModel extends ViewModel {

    public final MutableLiveData<ArrayList<InstaPostItem>> posts = new MutableLiveData<>();

}
