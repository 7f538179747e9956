/*
 * Injects a VideoActivity once its context is available, by casting the lazily built component
 * from VideoActivityBase to VideoActivityComponent.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.meta.downloader.ui.VideoActivity;

public class VideoActivityInjectionListener implements OnContextAvailableListener {
    public final VideoActivityBase activity;
    public VideoActivityInjectionListener(VideoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so repeated context callbacks inject only once. The
        // base must be a VideoActivity, or the cast fails.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ( (VideoActivityComponent) this.activity.generatedComponent() ).inject((VideoActivity) this.activity);
        }
    }
}
