package app.ads;

import android.util.Log;

/**
 * Declaration for the merged library pieces (GUIDE case D): the AdMob internals' logger under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public final class s60 {
    public static void zzd(String message) {
        Log.d("Ads", message);
    }

    public static void zzi(String message) {
        Log.w("Ads", message);
    }

    public static void zzg(String message, Throwable thrown) {
        Log.e("Ads", message, thrown);
    }
}
