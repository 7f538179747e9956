/*
 * Runs when the Instagram deletion dialog's Delete button is pressed. It deletes the folder tree
 * and, only if that succeeds, shows a toast, refreshes the Instagram card and loading animation,
 * and shows an interstitial ad.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.download.FileHelper;
import com.meta.downloader.activities.GalleryActivity;

import java.io.File;
import java.util.Objects;

public final class InstagramDeleteListener implements DialogInterface.OnClickListener {
    public final GalleryActivity activity;
    public final File file;

    public InstagramDeleteListener(GalleryActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GalleryActivity gallery = this.activity;
        File file = this.file;
        int DEFAULT_FLAG = GalleryActivity.DEFAULT_FLAG;
        Objects.requireNonNull(gallery);
        if (FileHelper.deleteRecursively(file)) {
            Toast.makeText(gallery, "Deleted Successfully", Toast.LENGTH_SHORT).show();
            gallery.updateInstagramCard();
            // Set after updateInstagramCard and before updateLoadingAnimation, in the same order
            // the Facebook and Whatsapp delete handlers use.
            gallery.hasInstagram = true;
            gallery.updateLoadingAnimation();
            gallery.showInterstitialAd();
        }
    }
}
