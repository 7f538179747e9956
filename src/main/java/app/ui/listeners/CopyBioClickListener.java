/*
 * Copies the profile's bio to the clipboard on click, labelling the clip with the user's full name
 * and passing a fixed success message.
 */
package app.ui.listeners;

import android.view.View;

import app.download.FileHelper;

import com.meta.downloader.activities.UserProfileActivity;
import com.meta.downloader.dto.UserProfile;

import java.util.Objects;

public final class CopyBioClickListener implements View.OnClickListener {
    public final UserProfileActivity activity;
    public final UserProfile profile;

    public CopyBioClickListener(UserProfileActivity userProfileActivity, UserProfile userProfile) {
        this.activity = userProfileActivity;
        this.profile = userProfile;
    }

    @Override
    public final void onClick(View view) {
        UserProfileActivity userProfileActivity = this.activity;
        UserProfile userProfile = this.profile;
        int i = UserProfileActivity.DEFAULT_INDEX;
        // Fails fast with NullPointerException if the activity is null, before any clipboard work.
        Objects.requireNonNull(userProfileActivity);
        FileHelper.copyToClipboard(userProfileActivity, userProfile.getBio(), "Instagram Bio of " + userProfile.getFullName(), "Bio copied to clipboard successfully");
    }
}
