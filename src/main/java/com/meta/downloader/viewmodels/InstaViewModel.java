package com.meta.downloader.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meta.downloader.dto.InstaStatusReelsItem;
import com.meta.downloader.dto.InstaStatusTray;

import java.util.ArrayList;

/** State of the Instagram screen that outlives its view: the story tray and the stories shown. */
public class InstaViewModel extends ViewModel {
    /** The tray of accounts with stories; null once logged out. */
    public final MutableLiveData<InstaStatusTray> stories = new MutableLiveData<>();
    /** The stories of the account picked in the tray. */
    public final MutableLiveData<ArrayList<InstaStatusReelsItem>> posts = new MutableLiveData<>();
}
