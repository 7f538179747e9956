/*
 * Shows a confirmation dialog before the saved Instagram folder is removed. Its Delete button runs
 * an InstagramDeleteListener built from the same activity and file.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meta.downloader.R;
import com.meta.downloader.activities.GalleryActivity;

import java.io.File;
import java.util.Objects;

public final class InstagramDeleteConfirmListener implements View.OnClickListener {
    public final GalleryActivity activity;
    public final File file;

    public InstagramDeleteConfirmListener(GalleryActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        GalleryActivity gallery = this.activity;
        File file = this.file;
        int DEFAULT_FLAG = GalleryActivity.DEFAULT_FLAG;
        Objects.requireNonNull(gallery);
        // Theme override 0 makes the dialog use the theme already set on the activity.
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(gallery, 0).setTitle("Are you sure?");
        builder.setIcon(R.drawable.ic_baseline_delete_24);
        builder.setMessage("This will delete all items saved from instagram");
        InstagramDeleteListener listener = new InstagramDeleteListener(gallery, file);
        builder.setPositiveButton("Delete", listener);
        // A null listener makes No only dismiss the dialog, leaving the folder untouched.
        builder.setNegativeButton("No", null);
        // Each tap builds and shows a new dialog, so repeated taps open separate dialogs.
        builder.show();
    }
}
