package com.meta.downloader;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.startup.AppInitializer;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.meta.downloader.utils.AppOpenManager;

import app.ads.AdMobInitListener;
import app.di.BaseApplication;

/**
 * The application: Hilt injection runs in BaseApplication, then Firebase and the ads SDK start
 * and the app-open ad manager follows the app into the foreground.
 */
public class App extends BaseApplication {
    public static final int DEFAULT_THEME_MODE = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(Integer.parseInt(getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)
                .getString("theme", String.valueOf(DEFAULT_THEME_MODE))));
        // Firebase's init provider does this where library manifests are merged; here it is
        // done once, before the push service asks for its token.
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(this, AdMobInitListener.INSTANCE);
        // androidx.startup's provider does this where library manifests are merged; here the
        // process lifecycle, which the app-open ad follows, is started the same way.
        AppInitializer.getInstance(this).initializeComponent(ProcessLifecycleInitializer.class);
        appOpenManager = new AppOpenManager(this);
    }
}
