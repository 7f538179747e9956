/*
 * Handles taps for two different screens, with the action picked by the kind each constructor
 * fixes. Kind 0 asks for confirmation before deleting the saved Facebook folder and hands the File
 * on to FacebookDeleteListener. Kind 1 opens ImageActivity on a user's profile picture. It passes
 * the picture URL, the name derived from it, and whether that name is already among the activity's
 * downloaded files. The untyped fields are cast back per kind, so each kind only works with its
 * own constructor.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.download.FileHelper;
import com.meta.downloader.R;
import com.meta.downloader.activities.GalleryActivity;
import com.meta.downloader.activities.UserProfileActivity;
import com.meta.downloader.dto.UserProfile;
import com.meta.downloader.ui.ImageActivity;

import java.io.File;
import java.util.Objects;

public final class ItemActionListener implements View.OnClickListener {

    // 0: confirm deleting the Facebook folder, 1: open the profile picture
    public final int kind;
    /**
     * GalleryActivity for kind 0, UserProfileActivity for kind 1.
     */
    public final Object target;
    /**
     * File for kind 0, UserProfile for kind 1.
     */
    public final Object payload;

    public ItemActionListener(GalleryActivity activity, File file) {
        this.kind = 0;
        this.target = activity;
        this.payload = file;
    }

    public ItemActionListener(UserProfileActivity activity, UserProfile userProfile) {
        this.kind = 1;
        this.target = activity;
        this.payload = userProfile;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                GalleryActivity gallery = (GalleryActivity) this.target;
                File file = (File) this.payload;
                int DEFAULT_FLAG = GalleryActivity.DEFAULT_FLAG;
                Objects.requireNonNull(gallery);
                androidx.appcompat.app.AlertDialog.Builder builder = new MaterialAlertDialogBuilder(gallery, 0).setTitle("Are you sure?");
                builder.setIcon(R.drawable.ic_baseline_delete_24);
                builder.setMessage("This will delete all items saved from facebook");
                FacebookDeleteListener listener = new FacebookDeleteListener(gallery, file);
                builder.setPositiveButton("Delete", listener);
                builder.setNegativeButton("No", null);
                builder.show();
                return;
            }
            default: {
                UserProfileActivity profileActivity = (UserProfileActivity) this.target;
                UserProfile userProfile = (UserProfile) this.payload;
                int DEFAULT_INDEX = UserProfileActivity.DEFAULT_INDEX;
                Objects.requireNonNull(profileActivity);
                Intent intent = new Intent(profileActivity, ImageActivity.class);
                // The value from FileHelper.lastPathSegment is both the key looked up in
                // downloadedFiles and the savedPath extra, so the lookup and the extra always use
                // the same string.
                String savedPath = FileHelper.lastPathSegment(userProfile.getProfilePic());
                boolean isDownloaded = profileActivity.downloadedFiles.contains(savedPath);
                intent.putExtra("download_url", userProfile.getProfilePic());
                intent.putExtra("savedPath", savedPath);
                intent.putExtra("isDownloaded", isDownloaded);
                // The folder name is fixed to Instagram no matter which profile is shown.
                intent.putExtra("folderName", "Instagram");
                profileActivity.startActivity(intent);
            }
        }
    }
}
