package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.meta.downloader.R;
import com.meta.downloader.activities.GalleryActivity;

import java.io.File;
import java.util.Objects;

/**
 * Confirmation step for the Whatsapp folder. The delete itself is DialogClickListener kind 0,
 * chosen by its GalleryActivity/File constructor.
 */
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
        androidx.appcompat.app.d_2.a_2 builder = new k8.b_2(gallery, 0).l("Are you sure?");
        AlertController.b_2 params = builder.a;
        params.c = R.drawable.ic_baseline_delete_24;
        params.g = "This will delete all items saved from whatsapp";
        // The GalleryActivity/File constructor fixes kind 0, the folder-delete branch.
        DialogClickListener listener = new DialogClickListener(gallery, file);
        params.h = "Delete";
        params.i = listener;
        params.j = "No";
        params.k = null;
        builder.k();
    }
}
