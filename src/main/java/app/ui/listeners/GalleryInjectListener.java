/*
 * Context-available callback that passes the activity to GalleryEntryPoint.inject.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.meta.downloader.activities.GalleryActivity;

// Injects the activity once, when its context first becomes available.
public class GalleryInjectListener implements OnContextAvailableListener {
    public final GalleryBaseActivity activity;
    
    public GalleryInjectListener(GalleryBaseActivity context) {
        activity = context;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set first, so later callbacks skip injection. The cast requires a
        // GalleryActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((GalleryEntryPoint)activity.generatedComponent()).inject((GalleryActivity)activity);
        }
    }
}
