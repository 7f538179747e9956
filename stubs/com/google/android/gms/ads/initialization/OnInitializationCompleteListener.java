package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the AdMob initialization callback.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
