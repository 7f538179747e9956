/*
 * Serves VideoActivity as an Rx consumer of a Boolean save result and as an activity result
 * callback. A true result scans the saved media, reports success and shows an interstitial ad. A
 * false result reports failure with a retry hint. Any activity result only shows the ad.
 */
package app.ui;

import androidx.activity.result.ActivityResultCallback;

import com.meta.downloader.ui.VideoActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class VideoDownloadCallback implements ActivityResultCallback, Consumer {
    public final VideoActivity activity;
    public VideoDownloadCallback(VideoActivity activity, int index) {
        this.activity = activity;
    }

    @Override
    public void accept(Object result) {
        VideoActivity videoActivity = activity;
        // A null result would throw on unboxing.
        boolean isSaved = (Boolean) result;
        if (isSaved) {
            videoActivity.scanMediaFile();
            videoActivity.showSnackbar("Downloaded Successfully", true);
            videoActivity.showInterstitialAd();
        } else {
            videoActivity.showSnackbar("Download failed, Please try again", true);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        VideoActivity videoActivity = activity;
        videoActivity.showInterstitialAd();
    }
}
