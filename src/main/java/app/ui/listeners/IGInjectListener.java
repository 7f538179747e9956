/*
 * Context-available callback that hands the activity to onInstagramActivity on its component.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.meta.downloader.activities.IGActivity;

// Injects the activity once, when its context first becomes available.
public class IGInjectListener implements OnContextAvailableListener {
    public final IGBaseActivity activity;
    
    public IGInjectListener(IGBaseActivity context) {
        activity = context;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting to block a repeat. The cast requires an IGActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((InstagramActivityCallback)activity.generatedComponent()).onInstagramActivity((IGActivity)activity);
        }
    }
}
