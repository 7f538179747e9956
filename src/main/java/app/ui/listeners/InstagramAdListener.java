/*
 * Logs whether an AdMob ad loaded, under the Google-AdMob tag, then passes each event on to the
 * base AdListener; the IGActivity constructor argument is not stored.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.meta.downloader.activities.IGActivity;

public class InstagramAdListener extends AdListener {
    public InstagramAdListener(IGActivity igActivity) {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // getResponseInfo may be null, and String.valueOf turns that into the text null instead of
        // throwing.
        Log.e("Google-AdMob", "onAdFailedToLoad: " + String.valueOf(loadAdError.getResponseInfo()));
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdLoaded() {
        Log.i("Google-AdMob", "onAdLoaded: loaded success");
        super.onAdLoaded();
    }
}
