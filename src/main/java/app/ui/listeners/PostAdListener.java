/*
 * Logs AdMob load results under the Google-AdMob tag, then defers to AdListener's default
 * handling.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.meta.downloader.activities.PostActivity;

public class PostAdListener extends AdListener {

    public PostAdListener(PostActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // If getResponseInfo returns null, the log line ends in "null".
        Log.e("Google-AdMob", "onAdFailedToLoad: " + loadAdError.getResponseInfo());
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdLoaded() {
        Log.i("Google-AdMob", "onAdLoaded: loaded success");
        super.onAdLoaded();
    }
}
