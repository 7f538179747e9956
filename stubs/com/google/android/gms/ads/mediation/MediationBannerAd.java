package com.google.android.gms.ads.mediation;

import android.view.View;

/**
 * Declaration for the merged library pieces (GUIDE case D): the AdMob mediation banner. Only the members they use;
 * not rebuilt here.
 */
public interface MediationBannerAd {
    View getView();
}
