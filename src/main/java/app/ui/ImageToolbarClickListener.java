package app.ui;

import android.view.View;

import com.meta.downloader.ui.ImageActivity;

public final class ImageToolbarClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final ImageActivity activity;
    public ImageToolbarClickListener(ImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 acts like Back. Any other mode calls snackbar.dismiss(), so snackbar must be non-null
        // then.
        switch (mode) {
            case 0:
                ImageActivity imageActivity = activity;
                imageActivity.onBackPressed();
                break;

            default:
                activity.snackbar.dismiss();
        }
    }
}
