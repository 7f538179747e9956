/*
 * Confirm handler that deletes one downloaded file, either for the post screen (kind 0) or for the
 * Fb fragment (kind 1). It joins the screen's save folder and the file name into a path. Only when
 * File.delete succeeds does it log, mark the adapter row at the stored position as not downloaded
 * and show an interstitial ad. Either way it then sets the screen's delete flag back to true, so a
 * failed delete still allows another attempt.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.meta.downloader.activities.PostActivity;
import com.meta.downloader.fragments.FbFragment;

import java.io.File;
import java.util.Objects;

public final class DeleteClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;
    public final String fileName;
    /**
     * Adapter row to mark as not downloaded; it must still match the file's row when the dialog is
     * confirmed.
     */
    public final int position;

    public DeleteClickListener(PostActivity.ItemCallback target, String fileName, int position) {
        this.kind = 0;
        this.target = target;
        this.fileName = fileName;
        this.position = position;
    }

    public DeleteClickListener(FbFragment.ItemCallback target, String fileName, int position) {
        this.kind = 1;
        this.target = target;
        this.fileName = fileName;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int listenerKind = this.kind;
        String name = this.fileName;
        int itemPosition = this.position;
        switch (listenerKind) {
            case 0:
                PostActivity.ItemCallback callback = (PostActivity.ItemCallback) this.target;
                Objects.requireNonNull(callback);
                // For example, saveDir "/d/Saved" and name "a.mp4" give "/d/Saved/a.mp4".
                // File.delete returns false instead of throwing when the file is missing or cannot
                // be removed.
                if (new File(callback.activity.saveDir + File.separator + name).delete()) {
                    Log.i("DELETE", "onDeleteClick: " + name + " DELETED");
                    callback.activity.adapter.setDownloaded(itemPosition, false);
                    callback.activity.showInterstitialAd();
                }
                // Reset after every attempt, whatever the delete returned.
                callback.activity.canDelete = true;
                return;
            // Covers kind 1, the only other value the constructors set.
            default:
                FbFragment.ItemCallback fbCallback = (FbFragment.ItemCallback) this.target;
                Objects.requireNonNull(fbCallback);
                if (new File(fbCallback.activity.savePath + File.separator + name).delete()) {
                    Log.i("DELETE", "onDeleteClick: " + name + " DELETED");
                    fbCallback.activity.adapter.setDownloaded(itemPosition, false);
                    fbCallback.activity.showInterstitialAd();
                }
                fbCallback.activity.deleteEnabled = true;
                return;
        }
    }
}
