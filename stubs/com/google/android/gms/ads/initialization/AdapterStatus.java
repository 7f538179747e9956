package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the AdMob status of one mediation adapter.
 */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
