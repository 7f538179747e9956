package com.meta.downloader.activities;

/**
 * Implemented by the fragment component to inject a SettingsFragment.
 */
public interface FragmentInjector {
    void inject(SettingsActivity.SettingsFragment settingsFragment);
}
