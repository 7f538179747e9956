/*
 * Serves the settings screen in two ways. As a preference click listener it picks an action by
 * kind. Kind 0 sends feedback, kind 1 opens a share chooser with the app text, and any other kind
 * asks whether the user enjoys the app. As an ObservableOnSubscribe it does the cache deletion
 * that CacheClearListener subscribes to on the io scheduler, and kind is not read there.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import app.download.FileHelper;

import com.bumptech.glide.Glide;
import com.meta.downloader.R;
import com.meta.downloader.activities.SettingsActivity;

import java.io.File;
import java.util.Objects;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener, ObservableOnSubscribe {

    public final int kind;
    public final SettingsActivity.SettingsFragment settingsActivity;

    /**
     * Kinds 0 and 1 pick fixed actions, and every other value, including 3 from
     * CacheClearListener, shows the enjoyment dialog if used as a click listener.
     */
    public SettingsPreferenceListener(SettingsActivity.SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.settingsActivity = settingsFragment;
    }

    // Deletes the cache directory and Glide's disk cache, then emits an empty result.
    @Override
    public void subscribe(ObservableEmitter emitter) {
        SettingsActivity.SettingsFragment fragment = this.settingsActivity;
        int i = SettingsActivity.SettingsFragment.defaultFlag;
        Context context = fragment.requireContext();
        // Only the folder deletion sits in the try, so a failure there is printed and the Glide
        // disk clear still runs.
        try {
            File cacheDir = context.getCacheDir();
            // getCacheDir may return null, and the directory check skips a path that is not a
            // folder.
            if (cacheDir != null && cacheDir.isDirectory()) {
                FileHelper.deleteRecursively(cacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide glide = Glide.get(fragment.requireContext());
        Objects.requireNonNull(glide);
        // Glide requires clearDiskCache off the main thread, which holds here because the caller
        // subscribes on the io scheduler.
        glide.clearDiskCache();
        // The empty string is only a signal, since the consumer ignores the value. No onComplete
        // follows.
        emitter.onNext("");
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (this.kind) {
            case 0:
                SettingsActivity.SettingsFragment fragment = this.settingsActivity;
                int i = SettingsActivity.SettingsFragment.defaultFlag;
                fragment.sendFeedbackEmail();
                return true;
            case 1:
                SettingsActivity.SettingsFragment fragment2 = this.settingsActivity;
                int flag2 = SettingsActivity.SettingsFragment.defaultFlag;
                Objects.requireNonNull(fragment2);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/*");
                // The format argument depends on the OS version. For example, SDK 29 inserts ",
                // Whatsapp" into share_app_text, while SDK 30 or higher inserts a single space.
                intent.putExtra("android.intent.extra.TEXT", fragment2.getResources().getString(R.string.share_app_text, new Object[]{Build.VERSION.SDK_INT < 30 ? ", Whatsapp" : " "}));
                fragment2.startActivity(intent);
                // Returning true tells the preference framework the click was handled.
                return true;
            default:
                SettingsActivity.SettingsFragment fragment3 = this.settingsActivity;
                int flag3 = SettingsActivity.SettingsFragment.defaultFlag;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment3.requireContext(), 0);
                builder.setIcon(R.drawable.ic_outline_emoji_emotions_24);
                AlertDialog.Builder titledBuilder = builder.setTitle("Are you enjoying " + fragment3.getString(R.string.app_name));
                // Yes leads to the Play Store prompt (kind 0), and No leads to the feedback email
                // (kind 1).
                RateDialogClickListener yesListener = new RateDialogClickListener(fragment3, 0);
                AlertDialog.Builder params = titledBuilder;
                params.setPositiveButton("Yes", yesListener);
                RateDialogClickListener noListener = new RateDialogClickListener(fragment3, 1);
                params.setNegativeButton("No", noListener);
                titledBuilder.show();
                return true;
        }
    }
}
