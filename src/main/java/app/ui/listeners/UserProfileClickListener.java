/*
 * Click handler for two profile-screen controls chosen by kind: 0 acts as back navigation, and any
 * other kind dismisses the activity's snackbar.
 */
package app.ui.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.meta.downloader.activities.UserProfileActivity;

public final class UserProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final UserProfileActivity activity;

    public UserProfileClickListener(UserProfileActivity userProfileActivity, int i) {
        this.kind = i;
        this.activity = userProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ComponentActivity componentActivity = this.activity;
                int defaultIndex = UserProfileActivity.DEFAULT_INDEX;
                // Delegates to the activity's normal back handling, so it behaves like the system
                // back button.
                componentActivity.onBackPressed();
                return;
            default:
                // Requires snackbar to be set at click time, or a NullPointerException is thrown.
                this.activity.snackbar.dismiss();
                return;
        }
    }
}
