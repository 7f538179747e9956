/*
 * Asks for confirmation before the saved Whatsapp folder is deleted. It wires the dialog's Delete
 * button to a DialogClickListener built from the same gallery and file.
 */
package app.ui.listeners;

import android.view.View;


import com.meta.downloader.R;
import com.meta.downloader.activities.GalleryActivity;

import java.io.File;
import java.util.Objects;

public final class WhatsappDeleteConfirmListener implements View.OnClickListener {
    public final GalleryActivity activity;
    public final File file;

    public WhatsappDeleteConfirmListener(GalleryActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        GalleryActivity gallery = this.activity;
        File file = this.file;
        int DEFAULT_FLAG = GalleryActivity.DEFAULT_FLAG;
        Objects.requireNonNull(gallery);
        androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(gallery, 0).setTitle("Are you sure?");
        builder.setIcon(R.drawable.ic_baseline_delete_24);
        builder.setMessage("This will delete all items saved from whatsapp");
        // The GalleryActivity-and-File constructor fixes kind 0, the delete branch; the Context
        // constructor would run the rate-later branch instead.
        DialogClickListener listener = new DialogClickListener(gallery, file);
        builder.setPositiveButton("Delete", listener);
        // A null listener makes No only dismiss the dialog, so the folder stays in place.
        builder.setNegativeButton("No", null);
        builder.show();
    }
}
