/*
 * Handles two buttons on the Whatsapp screen by action: action 0 goes back, and any other value,
 * negatives included, opens a store page through an ACTION_VIEW intent.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meta.downloader.activities.WhatsappActivity;

import java.util.Objects;

public final class WhatsappClickListener implements View.OnClickListener {

    // 0: go back, otherwise: open the store page
    public final int action;

    public final WhatsappActivity activity;

    public WhatsappClickListener(WhatsappActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                int defaultFlag = WhatsappActivity.defaultFlag;
                // onBackPressed goes through the activity's back dispatcher, so registered back
                // callbacks run first.
                activity.onBackPressed();
                break;
            }
            default: {
                int defaultFlag = WhatsappActivity.defaultFlag;
                Activity host = this.activity;
                Objects.requireNonNull(host);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // view intent, and nothing here catches it.
                host.startActivity(intent);
            }
        }
    }
}
