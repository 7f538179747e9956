/*
 * Calls onWebActivity once for a HiltInjectedActivity when its context becomes available, guarded
 * by the activity's injected flag.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.meta.downloader.activities.WebActivity;

public class WebInjectListener implements OnContextAvailableListener {

    public final HiltInjectedActivity activity;

    public WebInjectListener(HiltInjectedActivity webActivity){
        this.activity = webActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            // The component must implement WebActivityCallback and the activity must be a
            // WebActivity, or the casts throw.
            WebActivityCallback entryPoint = (WebActivityCallback) activity.generatedComponent();
            entryPoint.onWebActivity((WebActivity) activity);
        }
    }
}
