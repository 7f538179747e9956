package app.ui.listeners;

import com.meta.downloader.activities.PostActivity;

// Injector for PostActivity, implemented by the activity component.
public interface PostEntryPoint {
    /**
     * Called at most once per activity, from PostInjectListener.
     */
    void inject(PostActivity postActivity);
}
