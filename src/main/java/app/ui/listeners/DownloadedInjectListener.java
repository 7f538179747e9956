/*
 * Context-available callback that passes the activity to its component's handle method for member
 * injection.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.meta.downloader.activities.DownloadedActivity;

// Injects the activity once, when its context first becomes available.
public class DownloadedInjectListener implements OnContextAvailableListener {
    public final DownloadedBaseActivity activity;
    
    public DownloadedInjectListener(DownloadedBaseActivity context) {
        activity = context;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated callback skips the work. The cast
        // requires the activity to be a DownloadedActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((DownloadedActivityCallback)activity.generatedComponent()).handle((DownloadedActivity)activity);
        }
    }
}
