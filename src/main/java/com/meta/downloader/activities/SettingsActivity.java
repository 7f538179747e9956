/*
 * Settings screen. onCreate sets up the toolbar, puts SettingsFragment into the settings container
 * and, when ads are enabled, configures and starts the ads SDK. The fragment binds
 * root_preferences to the app_name preference file, which is the same file App reads "theme" from
 * at start. It hands each clickable entry to a listener: the cache entry to CacheClearListener,
 * feedback, share and rate to SettingsPreferenceListener with indexes 0 to 2, and the theme list
 * to TaskAdapter.
 */
package com.meta.downloader.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.meta.downloader.R;

import app.ads.AdInitListener;
import app.dispatch.TaskAdapter;
import app.download.FileHelper;
import app.ui.controls.ClickDispatcher;
import app.ui.listeners.CacheClearListener;
import app.ui.listeners.SettingsBaseActivity;
import app.ui.listeners.SettingsFragmentBase;
import app.ui.listeners.SettingsPreferenceListener;

import com.meta.downloader.databinding.ActivitySettingsBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.util.Arrays;

/**
 * Settings: clear the cache, turn ads on or off, send feedback, share and rate the app.
 */
public class SettingsActivity extends SettingsBaseActivity {

    public static final int defaultFlag = 0x00000000;
    public ActivitySettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // ClickDispatcher receives this activity and decides what the toolbar's navigation tap
        // does.
        binding.toolbar.setNavigationOnClickListener(new ClickDispatcher(this));
        // On a recreate the fragment manager restores the fragment itself, so replacing only when
        // there is no saved state avoids a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();
        }
        // Ads are set up unless "showAds" is stored as false; the switch below writes it.
        if (getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getBoolean("showAds", true)) {
            // The request configuration is set before initialize so that it applies from the first
            // ad request on.
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                    .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID")).build());
            MobileAds.initialize(this, new AdInitListener(this));
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner view from the layout.
        binding.adView.destroy();
        super.onDestroy();
    }

    /** The preferences of root_preferences, kept in the file the screens read "showAds" from. */
    public static class SettingsFragment extends SettingsFragmentBase {

        public static final int defaultFlag = 0x00000000;
        public final CompositeDisposable disposables = new CompositeDisposable();

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // This must come before setPreferencesFromResource so the preferences read and write
            // the app_name file, not the default one. App.onCreate parses "theme" from that file
            // with Integer.parseInt, so the theme list's values have to be integer strings.
            getPreferenceManager().setSharedPreferencesName(getString(R.string.app_name));
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            Preference clearCache = findPreference("clearCache");
            File cacheDir = requireContext().getCacheDir();
            // The cache size is measured once, when the screen is built; the summary changes later
            // only if CacheClearListener, which receives the preference and folder, updates it.
            clearCache.setSummary(String.format("Clear application cache \t ~(%s)", FileHelper.formatBytes(FileHelper.folderSize(cacheDir))));
            clearCache.setOnPreferenceClickListener(new CacheClearListener(this, clearCache, cacheDir, 0));
            findPreference("feedback").setOnPreferenceClickListener(new SettingsPreferenceListener(this, 0));
            findPreference("shareApp").setOnPreferenceClickListener(new SettingsPreferenceListener(this, 1));
            findPreference("rateApp").setOnPreferenceClickListener(new SettingsPreferenceListener(this, 2));
            ListPreference theme = findPreference("theme");
            // TaskAdapter gets the ListPreference itself and handles each change of its value.
            theme.setOnPreferenceChangeListener(new TaskAdapter(theme));
        }

        /** Opens an e-mail app on a message to the feedback address. */
        public void sendFeedbackEmail() {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle e-mail.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + getString(R.string.app_name));
            startActivity(Intent.createChooser(intent, "Send feedback"));
        }

        @Override
        public void onDestroy() {
            // Disposes any subscriptions added to the fragment's container when the fragment is
            // destroyed.
            disposables.dispose();
            super.onDestroy();
        }
    }
}
