package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob banner/native listener; the app overrides the two load results.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
