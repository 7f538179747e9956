package com.meta.downloader.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/** Holds the names of the downloaded files that DownloaderFragment lists. */
public class DownloaderViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<String>> files = new MutableLiveData<>();
}
