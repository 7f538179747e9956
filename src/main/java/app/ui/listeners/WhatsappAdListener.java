/*
 * Logs AdMob load success or failure under the Google-AdMob tag, then forwards each event to the
 * base AdListener; the WhatsappActivity given to the constructor is not stored.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.meta.downloader.activities.WhatsappActivity;

public class WhatsappAdListener extends AdListener {
    public WhatsappAdListener(WhatsappActivity whatsappActivity) {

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
