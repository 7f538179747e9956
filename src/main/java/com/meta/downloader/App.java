package com.meta.downloader;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.MobileAds;
import com.meta.downloader.utils.AppOpenManager;

import app.ads2.AdMobInitListener;
import app.ads2.BaseApplication;

/**
 * The application: Hilt injection runs in BaseApplication, then the ads SDK starts and the
 * app-open ad manager follows the app into the foreground.
 */
public class App extends BaseApplication {
    public static final int DEFAULT_THEME_MODE = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, AdMobInitListener.INSTANCE);
        appOpenManager = new AppOpenManager(this);
    }
}
