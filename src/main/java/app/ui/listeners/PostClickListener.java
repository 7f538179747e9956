/*
 * Handles two PostActivity taps by kind: kind 0 goes back as the system back button would, and any
 * other kind dismisses the activity's snackbar.
 */
package app.ui.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.meta.downloader.activities.PostActivity;

public final class PostClickListener implements View.OnClickListener {
    public final int kind;

    public final PostActivity activity;

    public PostClickListener(PostActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ComponentActivity host = this.activity;
                int DEFAULT_FLAG = PostActivity.DEFAULT_FLAG;
                host.onBackPressed();
                break;
            }
            default: {
                // The snackbar field must already be set when this button is tapped, or the call
                // throws NullPointerException.
                this.activity.snackbar.dismiss();
                break;
            }
        }
    }
}
