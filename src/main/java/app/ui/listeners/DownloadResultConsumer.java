/*
 * Receives the Boolean outcome of a download for one adapter row of a PostActivity and updates
 * that activity. Both kinds first set canDownload back to true, whatever the outcome. On success
 * they show a snackbar, mark the row as downloaded and show an interstitial ad; on failure only a
 * snackbar appears. The non-zero kind also broadcasts a media-scanner request for the saved file
 * before the success snackbar.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import com.meta.downloader.activities.PostActivity;

import java.io.File;

public final class DownloadResultConsumer implements io.reactivex.rxjava3.functions.Consumer {
    // 0: plain result, otherwise: also asks the media scanner to index the file
    public final int kind;

    public final PostActivity activity;
    /**
     * Adapter index of the row that started the download. It indexes adapter.items and
     * setDownloaded, so it must still be valid when the result arrives.
     */
    public final int position;

    public DownloadResultConsumer(PostActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void accept(Object o) {
        switch (this.kind) {
            case 0: {
                // The if below unboxes this value, so a null result would throw there after the
                // cast.
                Boolean success = (Boolean) o;
                this.activity.canDownload = true;
                if (success) {
                    this.activity.showSnackbar("Downloaded Successfully", true);
                    this.activity.adapter.setDownloaded(this.position, true);
                    this.activity.showInterstitialAd();
                } else {
                    this.activity.showSnackbar("Download failed", true);
                }
                break;
            }
            default: {
                Boolean success = (Boolean) o;
                this.activity.canDownload = true;
                if (success) {
                    // The scan request lets the media store pick up the new file without waiting
                    // for a full rescan.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The scanned file is the one this row's download wrote into the save folder.
                    intent.setData(Uri.fromFile(new File(this.activity.saveDir + File.separator + this.activity.adapter.items.get(this.position).getFilePath())));
                    this.activity.sendBroadcast(intent);
                    this.activity.showSnackbar("Downloaded Successfully", true);
                    this.activity.adapter.setDownloaded(this.position, true);
                    this.activity.showInterstitialAd();
                } else {
                    this.activity.showSnackbar("Download failed, please try again", true);
                }
            }
        }
    }
}
