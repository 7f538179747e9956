/*
 * Logs AdMob load results under the Google-AdMob tag and then defers to the base AdListener; the
 * FbActivity passed to the constructor is not kept.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.meta.downloader.activities.FbActivity;

public class FbAdListener extends AdListener {
    public FbAdListener(FbActivity fbActivity) {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // String.valueOf prints null rather than throwing when getResponseInfo returns nothing.
        Log.e("Google-AdMob", "onAdFailedToLoad: " + String.valueOf(loadAdError.getResponseInfo()));
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdLoaded() {
        Log.i("Google-AdMob", "onAdLoaded: loaded success");
        super.onAdLoaded();
    }
}
