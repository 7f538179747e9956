/*
 * Serves ImageActivity in two roles. As an Rx error consumer it prints the Throwable and reports a
 * failed download. As an activity result callback it shows an interstitial ad whatever the result.
 */
package app.ui;

import androidx.activity.result.ActivityResultCallback;

import com.meta.downloader.ui.ImageActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class ImageDownloadCallback implements ActivityResultCallback, Consumer {
    public final ImageActivity activity;
    public ImageDownloadCallback(ImageActivity activity, int index) {
        this.activity = activity;
    }

    @Override
    public void accept(Object error) {
        // error must be a Throwable, or the cast throws.
        ImageActivity imageActivity = activity;
        ((Throwable) error).printStackTrace();
        imageActivity.showSnackbar("Download Failed", true);
    }

    @Override
    public void onActivityResult(Object result) {
        ImageActivity imageActivity = activity;
        imageActivity.showInterstitialAd();
    }
}
