package com.google.android.gms.ads.mediation;

/**
 * Declaration for the merged library pieces (GUIDE case D): the AdMob mediation native ad mapper. Only the members they use;
 * not rebuilt here.
 */
public abstract class UnifiedNativeAdMapper {
}
