package app.ui.listeners;

import com.meta.downloader.activities.SettingsActivity;

// Injector for SettingsActivity, implemented by the activity component.
public interface SettingsEntryPoint {
    /**
     * Takes the concrete activity type, as GalleryEntryPoint and PostEntryPoint do.
     */
    void inject(SettingsActivity settingsActivity);
}
