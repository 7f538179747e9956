package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for an AdMob ad request. No ad is ever served here: every load made with a request
 * reports a failure (NO_FILL) through the callback the app passed, on the main thread.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** The failure every load reports. */
    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad: ads are not served in this build.",
                "com.google.android.gms.ads", new ResponseInfo());
    }

    /** Runs the callback later on the main thread, as the SDK delivers its callbacks. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
