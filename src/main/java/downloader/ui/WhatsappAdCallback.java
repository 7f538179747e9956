/*
 * Receives the interstitial ad's full-screen events for the WhatsApp screen; only the shown event
 * changes state, while the dismiss and failure events are only logged.
 */
package downloader.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.meta.downloader.fragments.WhatsappFragment;

public class WhatsappAdCallback extends FullScreenContentCallback {
    private final WhatsappFragment fragment;
    private final int downloadCount;

    public WhatsappAdCallback(WhatsappFragment fragment, int downloadCount) {
        this.fragment = fragment;
        this.downloadCount = downloadCount;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("Google-AdMob", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("Google-AdMob", "The ad failed to show." + adError.getMessage());
    }

    /**
     * Once the ad is shown, the fragment's ad reference is cleared, the stored download count
     * becomes the count given at construction plus one (4 becomes 5), and the next ad is loaded.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        fragment.interstitialAd = null;
        fragment.prefs.edit().putInt("downloadCount", downloadCount + 1).apply();
        Log.d("Google-AdMob", "The ad was shown.");
        fragment.loadInterstitialAd();
    }
}
