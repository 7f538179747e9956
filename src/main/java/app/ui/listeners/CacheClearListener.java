package app.ui.listeners;

import android.widget.Toast;

import androidx.preference.Preference;

import app.download.FileHelper;

import com.bumptech.glide.Glide;
import com.meta.downloader.R;
import com.meta.downloader.activities.SettingsActivity;

import java.io.File;
import java.util.Objects;

/**
 * Acts both as the clear-cache click handler and as the success consumer that refreshes the
 * summary. The trailing int constructor argument is not stored.
 */
public final class CacheClearListener implements Preference.e_2, sc.b_2 {

    public final SettingsActivity.SettingsFragment activity;
    public final File cacheDir;
    public final Preference preference;

    public CacheClearListener(SettingsActivity.SettingsFragment settingsFragment, Preference preference, File file, int i) {
        this.activity = settingsFragment;
        this.preference = preference;
        this.cacheDir = file;
    }

    // Clears the caches on a background scheduler and updates the summary on the main thread.
    @Override
    public boolean a(Preference clicked) {
        SettingsActivity.SettingsFragment settingsFragment = this.activity;
        Preference summaryPreference = this.preference;
        File file = this.cacheDir;
        int i = SettingsActivity.SettingsFragment.defaultFlag;
        Glide.c(settingsFragment.k0()).b();
        qc.a_2 disposables = settingsFragment.disposables;
        // Kind 3 does not matter here, because only f is used for the cache-clearing task.
        SettingsPreferenceListener clearTask = new SettingsPreferenceListener(settingsFragment, 3);
        pc.d_2 source = new yc.b_2<>(clearTask).f(dd.a_2.b).b(oc.b_2.a());
        CacheClearListener onCleared = new CacheClearListener(settingsFragment, summaryPreference, file, 1);
        y3.b_2 onError = y3.b_2.A;
        sc.a_2 onComplete = uc.a_2.b;
        wc.c_2 observer = new wc.c_2<>(onCleared, onError, onComplete, uc.a_2.c);
        source.d(observer);
        // Adding the observer to the fragment's disposables lets it be disposed along with them.
        disposables.b(observer);
        return false;
    }

    @Override
    public void accept(Object obj) {
        SettingsActivity.SettingsFragment settingsFragment = this.activity;
        Preference summaryPreference = this.preference;
        File file = this.cacheDir;
        int i = SettingsActivity.SettingsFragment.defaultFlag;
        Objects.requireNonNull(settingsFragment);
        // The emitted value is ignored. The folder size is measured again after clearing, so the
        // summary shows what remains in cacheDir.
        summaryPreference.D(String.format("Clear application cache \t ~(%s)", new Object[]{FileHelper.formatBytes(FileHelper.folderSize(file))}));
        Toast.makeText(settingsFragment.k0(), R.string.cache_clear_success, 0).show();
    }
}
