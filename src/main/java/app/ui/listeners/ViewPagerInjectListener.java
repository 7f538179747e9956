/*
 * Injects a ViewPagerBaseActivity the first time its context becomes available, guarded by the
 * activity's injected flag.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.meta.downloader.activities.ViewPagerActivity;

public class ViewPagerInjectListener implements OnContextAvailableListener {
    public final ViewPagerBaseActivity activity;

    public ViewPagerInjectListener(ViewPagerBaseActivity viewPagerActivity){
        this.activity = viewPagerActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            // The flag is set before injecting, so a repeated callback is skipped. Both casts must
            // hold or a ClassCastException is thrown.
            ViewPagerInjector i = (ViewPagerInjector) activity.generatedComponent();
            i.inject((ViewPagerActivity) activity);
        }
    }
}
