/*
 * Injects a UserProfileActivity through its activity component the first time a context becomes
 * available, using the activity's injected flag as the once-only guard.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.meta.downloader.activities.UserProfileActivity;

// Injects the activity once, when its context first becomes available.
public class UserProfileInjectListener implements OnContextAvailableListener {
    public final UserProfileBaseActivity activity;

    public UserProfileInjectListener(UserProfileBaseActivity context) {
        activity = context;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before inject runs, so any later context callback on the same activity
        // skips injection.
        if (!activity.injected) {
            activity.injected = true;
            ((UserProfileEntryPoint) activity.generatedComponent()).inject((UserProfileActivity) activity);
        }
    }
}
