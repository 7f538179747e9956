/*
 * Full-screen callbacks for an app-open ad from the Google Mobile Ads library. They set the
 * manager's static isShowingAd flag while the ad is on screen. After the ad is dismissed, they
 * clear the stored ad and request a new one.
 */
package app.download;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.meta.downloader.utils.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Drop the shown ad and load a new one.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;

        manager.loadAd();
    }

    /**
     * A failed show changes no state, so isShowingAd and the stored ad stay as they were.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public void onAdShowedFullScreenContent() { AppOpenManager.isShowingAd = true; }
}
