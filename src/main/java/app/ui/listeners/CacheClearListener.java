/*
 * Handles the clear-cache preference in two steps. On click it empties Glide's memory cache, then
 * subscribes to an Observable that deletes the app cache folder and Glide's disk cache on the io
 * scheduler. When that Observable emits, a second instance of this class receives the value on the
 * main thread. It then shows the folder's remaining size in the preference summary and a toast.
 * The subscription is added to the fragment's CompositeDisposable, so it shares the fragment's
 * disposal.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.preference.Preference;

import app.download.FileHelper;

import com.bumptech.glide.Glide;
import com.meta.downloader.R;
import com.meta.downloader.activities.SettingsActivity;

import java.io.File;
import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class CacheClearListener implements Preference.OnPreferenceClickListener, Consumer {

    public final SettingsActivity.SettingsFragment activity;
    /**
     * Folder whose size is measured again after clearing, to build the new summary.
     */
    public final File cacheDir;
    /**
     * Preference whose summary text is replaced once the clearing finishes.
     */
    public final Preference preference;

    public CacheClearListener(SettingsActivity.SettingsFragment settingsFragment, Preference preference, File file, int i) {
        this.activity = settingsFragment;
        this.preference = preference;
        this.cacheDir = file;
    }

    // Clears the caches on a background scheduler and updates the summary on the main thread.
    @Override
    public boolean onPreferenceClick(Preference clicked) {
        SettingsActivity.SettingsFragment settingsFragment = this.activity;
        Preference summaryPreference = this.preference;
        File file = this.cacheDir;
        int i = SettingsActivity.SettingsFragment.defaultFlag;
        // Glide expects clearMemory on the main thread, so it runs here in the click handler
        // rather than in the background task.
        Glide.get(settingsFragment.requireContext()).clearMemory();
        CompositeDisposable disposables = settingsFragment.disposables;
        // SettingsPreferenceListener's subscribe ignores its kind and does the disk deletion, so
        // kind 3 only picks that object for this role.
        SettingsPreferenceListener clearTask = new SettingsPreferenceListener(settingsFragment, 3);
        // subscribeOn moves the deletion onto the io scheduler, and observeOn sends the emission
        // back to the main thread, where views and toasts may be touched.
        Observable source = Observable.create(clearTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // A second instance of this class acts as the onNext consumer, reusing the same fragment,
        // preference and folder.
        CacheClearListener onCleared = new CacheClearListener(settingsFragment, summaryPreference, file, 1);
        Consumer<Throwable> onError = Throwable::printStackTrace;
        Action onComplete = Functions.EMPTY_ACTION;
        // Errors only print a stack trace, and completion does nothing, so only a successful
        // emission updates the screen.
        LambdaObserver observer = new LambdaObserver<>(onCleared, onError, onComplete, Functions.emptyConsumer());
        source.subscribe(observer);
        disposables.add(observer);
        // Returning false leaves the click reported as unhandled to the preference framework.
        return false;
    }

    /**
     * Runs on the main thread for each emitted value and ignores the value itself. It recomputes
     * the folder size after deletion, so the summary shows what remains.
     */
    @Override
    public void accept(Object obj) {
        SettingsActivity.SettingsFragment settingsFragment = this.activity;
        Preference summaryPreference = this.preference;
        File file = this.cacheDir;
        int i = SettingsActivity.SettingsFragment.defaultFlag;
        Objects.requireNonNull(settingsFragment);
        summaryPreference.setSummary(String.format("Clear application cache \t ~(%s)", new Object[]{FileHelper.formatBytes(FileHelper.folderSize(file))}));
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(settingsFragment.requireContext(), R.string.cache_clear_success, 0).show();
    }
}
