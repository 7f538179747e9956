/*
 * Ad listener that only logs load results under the Google-AdMob tag and then defers to the base
 * class.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.meta.downloader.activities.DownloadedActivity;

public class DownloadedAdListener extends AdListener {
    /**
     * The activity argument is neither stored nor used.
     */
    public DownloadedAdListener(DownloadedActivity act){

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The response info is turned into text with String.valueOf, so a null prints as the word
        // null.
        Log.e("Google-AdMob", "onAdFailedToLoad: " + String.valueOf(loadAdError.getResponseInfo()));
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdLoaded() {
        Log.i("Google-AdMob", "onAdLoaded: loaded success");
        super.onAdLoaded();
    }
}
