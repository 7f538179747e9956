package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * Stand-in for the AdMob initialization status: the status of each mediation adapter by name.
 */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
