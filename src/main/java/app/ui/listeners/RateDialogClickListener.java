package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertController;

import com.meta.downloader.R;
import com.meta.downloader.activities.SettingsActivity;

/**
 * kind selects the action: 0 opens the rate prompt, 1 sends the feedback email, and any other
 * value opens the Play Store URL.
 */
public final class RateDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final SettingsActivity.SettingsFragment settingsActivity;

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
                k8.b_2 builder = new k8.b_2(fragment.k0(), 0);
                builder.a.c = R.drawable.ic_outline_emoji_emotions_24;
                builder.a.g = "Thanks for letting us know! Please rate us on the Play Store.";
                androidx.appcompat.app.d_2.a_2 titledBuilder = builder.l("Rate us on play store");
                // Kind 2 falls into the default branch, so the positive button of this second
                // dialog opens the store link.
                RateDialogClickListener rateListener = new RateDialogClickListener(fragment, 2);
                AlertController.b_2 params = titledBuilder.a;
                params.h = "RATE ON PLAY STORE";
                params.i = rateListener;
                titledBuilder.k();
                return;
            case 1:
                SettingsActivity.SettingsFragment fragment2 = this.settingsActivity;
                int flag2 = SettingsActivity.SettingsFragment.defaultFlag;
                fragment2.sendFeedbackEmail();
                return;
            default:
                this.settingsActivity.v0(new Intent("android.intent.action.VIEW").setData(Uri.parse(this.settingsActivity.F(R.string.app_play_store_url))));
                return;
        }
    }
}
