/*
 * Dialog button handler for ImageActivity. In mode 0 it deletes the file at downloadUrl. If that
 * works, it clears the downloaded state, shows an ad, restores downloadUrl from the launching
 * intent and hides share and delete, then either shows download again or leaves the screen. Every
 * mode re-enables deleting afterwards.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.view.MenuItem;

import com.meta.downloader.ui.ImageActivity;

import java.io.File;

public final class ImageDeleteDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ImageActivity activity;
    public ImageDeleteDialogListener(ImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // Delete the downloaded file and restore the menu state
                ImageActivity imageActivity = activity;
                // downloadUrl must be a local file path here, as set after a download succeeds. If
                // delete() returns false, nothing changes except the flag below.
                File file = new File(imageActivity.downloadUrl);
                boolean deleted = file.delete();
                if (deleted) {
                    imageActivity.isDownloaded = false;
                    imageActivity.showInterstitialAd();
                    // For example, "/sdcard/Pictures/a.jpg" is replaced by the intent's
                    // "download_url" extra, or by null if the intent has none.
                    imageActivity.downloadUrl = imageActivity.getIntent().getStringExtra("download_url");
                    Log.i("DELETE", "onDeleteClick: " + imageActivity.downloadUrl + " DELETED");
                    MenuItem item = imageActivity.deleteMenuItem;
                    if (item != null) {
                        item.setVisible(false);
                    }

                    item = imageActivity.shareMenuItem;
                    if (item != null) {
                        item.setVisible(false);
                    }

                    // A screen opened from an already downloaded file keeps the download item
                    // hidden and closes instead.
                    if (!imageActivity.fromDownloadedResource) {
                        item = imageActivity.downloadMenuItem;
                        if (item != null) {
                            item.setVisible(true);
                        }
                    }

                    if (imageActivity.fromDownloadedResource) {
                        imageActivity.onBackPressed();
                    }
                }
                // Reset whether or not the delete succeeded.
                activity.deleteEnabled = true;
                break;

            default:
                activity.deleteEnabled = true;
        }
    }
}
