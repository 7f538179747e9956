package app.ads;

import android.util.Log;

/**
 * Declaration for the merged library pieces (GUIDE case D): AdMob's logger under an invented name. Only the members they use;
 * not rebuilt here.
 */
public final class AdLog {
    public static void log(String message) {
        Log.d("Ads", message);
    }

    public static void logException(String message, Throwable thrown) {
        Log.e("Ads", message, thrown);
    }
}
