package com.google.android.gms.ads.internal.util;

import android.util.Log;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob internal logger under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public final class zze {
    public static void zza(String message) {
        Log.d("Ads", message);
    }
}
