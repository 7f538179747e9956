package download;

import android.view.MenuItem;

import com.meta.downloader.ui.VideoActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

/**
 * Result of VideoActivity's menu download: on success the media is scanned, the menu switches to
 * share and delete, and the player's path becomes the saved file.
 */
public final class DownloadResultConsumer implements Consumer<Boolean> {
    public final VideoActivity activity;
    public final String path;

    public DownloadResultConsumer(VideoActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void accept(Boolean saved) {
        if (saved) {
            activity.scanMediaFile();
            activity.showSnackbar("Downloaded Successfully", true);
            activity.showInterstitialAd();
            MenuItem downloadItem = activity.downloadItem;
            if (downloadItem != null) {
                downloadItem.setVisible(false);
                activity.shareItem.setVisible(true);
                activity.deleteItem.setVisible(true);
            }
            activity.isDownloaded = true;
            activity.downloadUrl = activity.storagePath + File.separator + path;
        } else {
            activity.showSnackbar("Download failed, Please try again", true);
        }
    }
}
