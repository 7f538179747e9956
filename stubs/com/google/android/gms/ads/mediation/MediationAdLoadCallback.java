package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * Declaration for the merged library pieces (GUIDE case D): the AdMob mediation load callback. Only the members they use;
 * not rebuilt here.
 */
public interface MediationAdLoadCallback<A, C> {
    C onSuccess(A ad);

    void onFailure(AdError error);
}
