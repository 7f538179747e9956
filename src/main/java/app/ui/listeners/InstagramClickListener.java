/*
 * Handles two buttons on the Instagram screen by kind: kind 0 goes back, and any other kind,
 * including negatives, opens an app store page through an ACTION_VIEW intent.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.meta.downloader.activities.IGActivity;

import java.util.Objects;

public final class InstagramClickListener implements View.OnClickListener {
    // 0: go back, otherwise: open the store page
    public final int kind;
    public final IGActivity activity;

    public InstagramClickListener(IGActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // onBackPressed goes through the activity's back dispatcher, so registered back
                // callbacks run before the default finish.
                ComponentActivity host = this.activity;
                int DEFAULT_FLAG = IGActivity.DEFAULT_FLAG;
                host.onBackPressed();
                break;
            }
            default: {
                int DEFAULT_FLAG = IGActivity.DEFAULT_FLAG;
                Activity host = this.activity;
                Objects.requireNonNull(host);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android"));
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // view intent, and nothing here catches it.
                host.startActivity(intent);
            }
        }
    }
}
