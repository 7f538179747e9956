package app.ui;

import com.meta.downloader.ui.ImageActivity;

public final class ImageDownloadCallback implements androidx.activity.result.b_2, sc.b_2 {
    public final ImageActivity activity;
    public ImageDownloadCallback(ImageActivity activity, int index) {
        this.activity = activity;
    }

    @Override
    public void accept(Object error) {
        // The error must be a Throwable. It is printed and reported in a snackbar.
        ImageActivity imageActivity = activity;
        ((Throwable) error).printStackTrace();
        imageActivity.showSnackbar("Download Failed", true);
    }

    @Override
    public void c(Object result) {
        ImageActivity imageActivity = activity;
        imageActivity.showInterstitialAd();
    }
}
