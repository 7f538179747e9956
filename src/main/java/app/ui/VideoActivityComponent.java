/*
 * Entry point that the generated component is cast to for injecting a VideoActivity.
 */
package app.ui;

import com.meta.downloader.ui.VideoActivity;

public interface VideoActivityComponent {
    void inject(VideoActivity activity);
}
