/*
 * Dialog button handler for VideoActivity. In mode 0 it deletes the file at downloadUrl. If that
 * works, it clears the downloaded state, restores downloadUrl from the launching intent, shows an
 * ad and hides share and delete, then either leaves the screen or shows download again. Every mode
 * re-enables the delete dialog afterwards.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.view.MenuItem;

import com.meta.downloader.ui.VideoActivity;

import java.io.File;

public final class VideoDeleteDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final VideoActivity activity;
    public VideoDeleteDialogListener(VideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // Delete the downloaded file and restore the menu state
                VideoActivity videoActivity = activity;

                // downloadUrl must be a local file path here. If delete() returns false, nothing
                // changes except the flag below.
                File file = new File(videoActivity.downloadUrl);
                boolean deleted = file.delete();
                if (deleted) {
                    videoActivity.isDownloaded = false;
                    // For example, a saved path such as "/sdcard/Movies/v.mp4" is replaced by the
                    // intent's "download_url" extra, or by null if the intent has none.
                    videoActivity.downloadUrl = videoActivity.getIntent().getStringExtra("download_url");
                    videoActivity.showInterstitialAd();
                    Log.i("DELETE", "onDeleteClick: " + videoActivity.downloadUrl + " DELETED");
                    MenuItem item = videoActivity.deleteItem;
                    if (item != null) {
                        item.setVisible(false);
                    }

                    item = videoActivity.shareItem;
                    if (item != null) {
                        item.setVisible(false);
                    }

                    // Leaving runs before the download item check, and that check is then skipped
                    // because the flag is true.
                    if (videoActivity.isFromDownloadedResource) {
                        videoActivity.onBackPressed();
                    }

                    if (!videoActivity.isFromDownloadedResource) {
                        item = videoActivity.downloadItem;
                        if (item != null) {
                            item.setVisible(true);
                        }
                    }
                }
                // Reset whether or not the delete succeeded.
                activity.deleteDialogEnabled = true;
                break;

            default:
                activity.deleteDialogEnabled = true;
        }
    }
}
