/*
 * Injects an ImageActivity once its context is available, by casting the lazily built component
 * from ImageActivityBase to ImageActivityComponent.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.meta.downloader.ui.ImageActivity;

public class ImageActivityInjectionListener implements OnContextAvailableListener {
    public final ImageActivityBase activity;
    public ImageActivityInjectionListener(ImageActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so repeated context callbacks inject only once. The
        // base must be an ImageActivity, or the cast fails.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ( (ImageActivityComponent) this.activity.generatedComponent() ).inject((ImageActivity)this.activity);
        }
    }
}
