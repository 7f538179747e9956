/*
 * Logs AdMob load results under the Google-AdMob tag, with failures including the error's response
 * info, then passes each event to the base listener.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class LoggingAdListener extends AdListener {
    /**
     * The activity argument is accepted but not stored.
     */
    public LoggingAdListener(com.meta.downloader.MainActivity activity) { }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Google-AdMob", "onAdFailedToLoad: " + loadAdError.getResponseInfo());
        super.onAdFailedToLoad(loadAdError);
    }
    @Override
    public void onAdLoaded() {
        Log.i("Google-AdMob", "onAdLoaded: loaded success");
        super.onAdLoaded();
    }
}
