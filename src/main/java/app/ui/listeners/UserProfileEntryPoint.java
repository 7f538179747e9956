package app.ui.listeners;

import com.meta.downloader.activities.UserProfileActivity;

// Injector for UserProfileActivity, implemented by the activity component.
public interface UserProfileEntryPoint {
    /**
     * Called at most once per activity, from UserProfileInjectListener.
     */
    void inject(UserProfileActivity userProfileActivity);
}
