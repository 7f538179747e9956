/*
 * Registers itself in its constructor for both per-activity callbacks and process-wide lifecycle
 * events. The activity callbacks track the activity in front in currentActivity. When the process
 * comes to the foreground, onStart either shows the cached ad over that activity or asks for a new
 * one. loadAd fills appOpenAd asynchronously, so an ad requested on one foreground event can only
 * be shown on a later one.
 */
package com.meta.downloader.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.meta.downloader.R;

import app.download.AppOpenAdCallback;

/**
 * Loads an app-open ad and shows it over the current activity each time the app comes to the
 * foreground, unless ads are switched off; AppOpenAdCallback clears it and loads the next one once
 * it is dismissed.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Checked in onStart to avoid a second show; this class itself never sets it.
     */
    public static boolean isShowingAd = false;

    /**
     * The cached ad, null until a load succeeds; loadAd does nothing while it is set.
     */
    public AppOpenAd appOpenAd;

    public final Application application;

    /**
     * The activity the ad is shown over: set on every start and resume, and cleared only when that
     * same activity is destroyed.
     */
    public Activity currentActivity;

    /**
     * Registering here means one instance receives every activity's callbacks for the
     * application's life, and building a second instance would register a second set.
     */
    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // A cached ad is never replaced, so repeated calls while one is held, such as from
        // onStart, send no request.
        if (appOpenAd != null) {
            return;
        }
        // The ad unit ID comes from string resources, and the result arrives later on the
        // callbacks below, not before this method returns.
        AppOpenAd.load(application, application.getString(R.string.app_open_ad_unit_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure appOpenAd stays null, so the next onStart tries to load
                        // again.
                        Log.e("Google-AdMob", "App open ad failed to load: " + loadAdError.getMessage());
                    }
                });
    }

    /**
     * Runs when the whole app moves to the foreground, not per activity, because this observer is
     * added to ProcessLifecycleOwner.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        // No app-open ad while "showAds" is stored as false, as on the other screens.
        if (!application.getSharedPreferences(application.getString(R.string.app_name), Context.MODE_PRIVATE)
                .getBoolean("showAds", true)) {
            return;
        }
        // All three conditions must hold for a show; for example, with an ad cached but no current
        // activity, the else branch calls loadAd, which returns at once because an ad is already
        // held.
        if (!isShowingAd && appOpenAd != null && currentActivity != null) {
            // The callback is set again before each show, so what happens after dismissal is tied
            // to this manager.
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity, so destroying an activity that is not current, such as one
        // finished behind another, leaves the current one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
