package app.ui;

import android.view.View;

import com.meta.downloader.ui.VideoActivity;

public final class VideoToolbarClickListener implements android.view.View.OnClickListener {
    public final int mode;

    public final VideoActivity activity;
    public VideoToolbarClickListener(VideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 acts like Back. Any other mode calls snackbar.dismiss(), so snackbar must be non-null
        // then.
        switch (mode) {
            case 0:
                VideoActivity videoActivity = activity;
                videoActivity.onBackPressed();
                break;

            default:
                activity.snackbar.dismiss();
        }
    }
}
