package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob full-screen ad callback. Never called here, since no ad loads.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
