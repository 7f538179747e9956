package app.ui.listeners;

import android.content.Context;

import com.meta.downloader.activities.SettingsActivity;

public class SettingsInjectListener implements c.b_2 {

    public final SettingsBaseActivity activity;

    public SettingsInjectListener(SettingsBaseActivity settingsActivity){
        this.activity = settingsActivity;
    }

    @Override
    public void a(Context context) {
        // The injected flag makes injection run once, even if this callback fires again.
        if (!activity.injected) {
            activity.injected = true;
            SettingsEntryPoint entryPoint = (SettingsEntryPoint) activity.e();
            entryPoint.inject((SettingsActivity) activity);
        }
    }

}
