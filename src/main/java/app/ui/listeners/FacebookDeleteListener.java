/*
 * Deletes a folder tree when a dialog's positive button is pressed. Only if deletion succeeds does
 * it show a toast, refresh the gallery's Facebook card and loading animation, and show an
 * interstitial ad. ItemActionListener creates it for its confirmation dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.download.FileHelper;
import com.meta.downloader.activities.GalleryActivity;

import java.io.File;
import java.util.Objects;

public final class FacebookDeleteListener implements DialogInterface.OnClickListener {

    /**
     * Typed as Object although the only constructor stores a GalleryActivity; onClick casts it
     * back.
     */
    public final Object activity;
    public final Object file;

    public FacebookDeleteListener(GalleryActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GalleryActivity gallery = (GalleryActivity) this.activity;
        File file = (File) this.file;
        int DEFAULT_FLAG = GalleryActivity.DEFAULT_FLAG;
        Objects.requireNonNull(gallery);
        // On a false return nothing else happens, so the card keeps showing its earlier state.
        if (FileHelper.deleteRecursively(file)) {
            Toast.makeText(gallery, "Deleted Successfully", Toast.LENGTH_SHORT).show();
            gallery.updateFacebookCard();
            gallery.hasFacebook = true;
            gallery.updateLoadingAnimation();
            gallery.showInterstitialAd();
        }
    }
}
