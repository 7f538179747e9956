/*
 * Registered by BaseActivity; on the first context-available callback it marks the activity
 * injected and calls run on the activity component, passing the activity cast to MainActivity.
 */
package app.di;

import android.content.Context;

import com.meta.downloader.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ContextListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    public ContextListener(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        final BaseActivity activity = this.activity;
        // Later callbacks see the flag and do nothing; a BaseActivity that is not a MainActivity
        // fails the cast below.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityCallback) activity.generatedComponent()).run((MainActivity) activity);
        }
    }
}
