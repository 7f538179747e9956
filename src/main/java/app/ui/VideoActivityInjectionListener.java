package app.ui;

import android.content.Context;

import com.meta.downloader.ui.VideoActivity;

public class VideoActivityInjectionListener implements c.b_2 {
    public final VideoActivityBase activity;
    public VideoActivityInjectionListener(VideoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        // The flag is set before injecting, so injection runs at most once. The casts require a
        // VideoActivity and a VideoActivityComponent.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ( (VideoActivityComponent) this.activity.e() ).inject((VideoActivity) this.activity);
        }
    }
}
