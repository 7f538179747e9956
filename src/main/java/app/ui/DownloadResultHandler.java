/*
 * Handles the Boolean outcome of an ImageActivity download. On success it reports, shows an
 * interstitial ad and asks the media scanner to index savePath/fileName. If menuVisible is set and
 * the menu exists, it also swaps the download item for share and delete and points downloadUrl at
 * the saved file. On failure it only reports.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.meta.downloader.ui.ImageActivity;

import java.io.File;

import io.reactivex.rxjava3.functions.Consumer;

public final class DownloadResultHandler implements Consumer {
    public final String fileName;
    public final boolean menuVisible;
    public final ImageActivity activity;

    public DownloadResultHandler(ImageActivity activity, boolean menuVisible, String fileName) {
        this.activity = activity;
        this.menuVisible = menuVisible;
        this.fileName = fileName;
    }

    @Override
    public final void accept(Object result) {
        ImageActivity imageActivity = activity;
        boolean visible = menuVisible;
        String name = fileName;
        // A null result would throw on unboxing.
        boolean isDownloaded = (Boolean) result;

        if (isDownloaded) {
            imageActivity.showSnackbar("Downloaded Successfully", true);
            imageActivity.showInterstitialAd();
            // Let the media scanner pick up the saved file
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            scanIntent.setData(Uri.fromFile(new File(imageActivity.savePath, name)));
            imageActivity.sendBroadcast(scanIntent);
            MenuItem downloadItem = imageActivity.downloadMenuItem;
            // downloadMenuItem is null until the menu exists. shareMenuItem and deleteMenuItem are
            // then used without a check, so they must be set whenever it is.
            if (downloadItem != null && visible) {
                downloadItem.setVisible(false);
                imageActivity.isDownloaded = true;
                imageActivity.shareMenuItem.setVisible(true);
                imageActivity.deleteMenuItem.setVisible(true);
                // For example, savePath "/sdcard/Pictures" and name "a.jpg" give
                // "/sdcard/Pictures/a.jpg". That is the file scanned above and the path
                // ImageDeleteDialogListener later deletes.
                imageActivity.downloadUrl = imageActivity.savePath + File.separator + name;
            }
        } else {
            imageActivity.showSnackbar("Download failed", true);
        }
    }
}
