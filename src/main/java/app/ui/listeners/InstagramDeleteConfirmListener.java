package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.meta.downloader.R;
import com.meta.downloader.activities.GalleryActivity;

import java.io.File;
import java.util.Objects;

/**
 * Shows an "Are you sure?" dialog. Nothing is deleted until its "Delete" button runs
 * InstagramDeleteListener.
 */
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
        androidx.appcompat.app.d_2.a_2 builder = new k8.b_2(gallery, 0).l("Are you sure?");
        AlertController.b_2 params = builder.a;
        params.c = R.drawable.ic_baseline_delete_24;
        params.g = "This will delete all items saved from instagram";
        // The same gallery and file are handed on, so the delete acts on the folder this button
        // was built with.
        InstagramDeleteListener listener = new InstagramDeleteListener(gallery, file);
        params.h = "Delete";
        params.i = listener;
        params.j = "No";
        params.k = null;
        builder.k();
    }
}
