/*
 * Context-available callback that hands the activity to the component's onFbActivity method.
 */
package app.ui.listeners;

import android.content.Context;

import com.meta.downloader.activities.FbActivity;

// Injects the activity once, when its context first becomes available.
public class FbInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final FbBaseActivity activity;
    
    public FbInjectListener(FbBaseActivity context) {
        activity = context;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Marking before injecting prevents a second run. The cast requires an FbActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((FbActivityCallback)activity.generatedComponent()).onFbActivity((FbActivity)activity);
        }
    }
}
