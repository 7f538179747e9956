/*
 * Routes taps on the gallery screen's buttons: kind 0 goes back and the other kinds open
 * DownloadedActivity for one saved-media folder. The folder branches differ only in the single
 * string used for both the folderName and title extras, so the two extras always agree. Launching
 * through the gallery's resultLauncher instead of startActivity sends whatever DownloadedActivity
 * returns to the callback registered with that launcher.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.meta.downloader.activities.DownloadedActivity;
import com.meta.downloader.activities.GalleryActivity;

import java.util.Objects;

/**
 * Each gallery button gets its own instance with a fixed kind. Every branch after 0 opens
 * DownloadedActivity through resultLauncher.
 */
public final class GalleryNavListener implements View.OnClickListener {

    // 0: go back, 1: Facebook, 2: Whatsapp, otherwise: Instagram
    public final int kind;
    /**
     * Serves as the Intent's context, the launcher's owner and the back-press target.
     */
    public final GalleryActivity activity;

    public GalleryNavListener(GalleryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0, 1 or 2 falls to the Instagram branch, so kind 3, kind 7 and kind
        // -1 all open the Instagram folder.
        switch (this.kind) {
            case 0: {
                ComponentActivity host = this.activity;
                int DEFAULT_FLAG = GalleryActivity.DEFAULT_FLAG;
                // onBackPressed behaves like the system back button, so any registered back
                // callbacks get the event first.
                host.onBackPressed();
                break;
            }
            case 1: {
                GalleryActivity gallery = this.activity;
                int DEFAULT_FLAG = GalleryActivity.DEFAULT_FLAG;
                Objects.requireNonNull(gallery);
                Intent intent = new Intent(gallery, DownloadedActivity.class);
                intent.putExtra("folderName", "Facebook");
                intent.putExtra("title", "Facebook");
                // ActivityResultLauncher requires registration before the activity is started, so
                // resultLauncher has to be set up in GalleryActivity's creation path.
                gallery.resultLauncher.launch(intent);
                break;
            }
            case 2: {
                GalleryActivity gallery = this.activity;
                int DEFAULT_FLAG = GalleryActivity.DEFAULT_FLAG;
                Objects.requireNonNull(gallery);
                Intent intent = new Intent(gallery, DownloadedActivity.class);
                intent.putExtra("folderName", "Whatsapp");
                intent.putExtra("title", "Whatsapp");
                gallery.resultLauncher.launch(intent);
                break;
            }
            default: {
                GalleryActivity gallery = this.activity;
                int DEFAULT_FLAG = GalleryActivity.DEFAULT_FLAG;
                Objects.requireNonNull(gallery);
                Intent intent = new Intent(gallery, DownloadedActivity.class);
                intent.putExtra("folderName", "Instagram");
                intent.putExtra("title", "Instagram");
                gallery.resultLauncher.launch(intent);
                break;
            }
        }
    }
}
