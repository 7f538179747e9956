package app.ui.listeners;

import android.content.Context;

import com.meta.downloader.activities.PostActivity;

// Injects the activity once, when its context first becomes available.
public class PostInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final PostBaseActivity activity;
    
    public PostInjectListener(PostBaseActivity context) {
        activity = context;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Runs inject at most once per activity. The cast requires this PostBaseActivity to actually
        // be a PostActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((PostEntryPoint)activity.generatedComponent()).inject((PostActivity)activity);
        }
    }
}
