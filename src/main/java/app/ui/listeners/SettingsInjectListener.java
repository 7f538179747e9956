/*
 * Injects a SettingsBaseActivity the first time its context becomes available, guarded by the
 * activity's injected flag.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.meta.downloader.activities.SettingsActivity;

public class SettingsInjectListener implements OnContextAvailableListener {

    public final SettingsBaseActivity activity;

    public SettingsInjectListener(SettingsBaseActivity settingsActivity){
        this.activity = settingsActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            // The flag is set before injecting, so a repeated callback is skipped. Both casts
            // throw ClassCastException unless the component is a SettingsEntryPoint and the
            // activity is a SettingsActivity.
            SettingsEntryPoint entryPoint = (SettingsEntryPoint) activity.generatedComponent();
            entryPoint.inject((SettingsActivity) activity);
        }
    }

}
