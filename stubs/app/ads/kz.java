package app.ads;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob internal under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class kz {
    public kz(UnifiedNativeAdMapper mapper) {
    }
}
