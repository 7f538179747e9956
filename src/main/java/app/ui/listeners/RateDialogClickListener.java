/*
 * Handles the buttons of the settings rating dialogs, chosen by kind. Kind 0, the Yes answer,
 * opens a second dialog whose positive button uses kind 2. Kind 1, the No answer, starts the
 * feedback email. Any other kind opens the store URL in a viewer.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.meta.downloader.R;
import com.meta.downloader.activities.SettingsActivity;

public final class RateDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final SettingsActivity.SettingsFragment settingsActivity;

    /**
     * SettingsPreferenceListener creates kinds 0 and 1, and kind 0 below creates kind 2.
     */
    public RateDialogClickListener(SettingsActivity.SettingsFragment settingsActivity, int i) {
        this.kind = i;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                SettingsActivity.SettingsFragment fragment = this.settingsActivity;
                int flag = SettingsActivity.SettingsFragment.defaultFlag;
                // Theme override 0 makes the builder use the context's default dialog theme.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
                builder.setIcon(R.drawable.ic_outline_emoji_emotions_24);
                builder.setMessage("Thanks for letting us know! Please rate us on the Play Store.");
                AlertDialog.Builder titledBuilder = builder.setTitle("Rate us on play store");
                // Kind 2 reaches the default branch, which opens the store page.
                RateDialogClickListener rateListener = new RateDialogClickListener(fragment, 2);
                AlertDialog.Builder params = titledBuilder;
                params.setPositiveButton("RATE ON PLAY STORE", rateListener);
                titledBuilder.show();
                return;
            case 1:
                SettingsActivity.SettingsFragment fragment2 = this.settingsActivity;
                int flag2 = SettingsActivity.SettingsFragment.defaultFlag;
                fragment2.sendFeedbackEmail();
                return;
            default:
                // An ACTION_VIEW intent for the store URL string resource. startActivity throws
                // ActivityNotFoundException if no app can open it.
                this.settingsActivity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(this.settingsActivity.getString(R.string.app_play_store_url))));
                return;
        }
    }
}
