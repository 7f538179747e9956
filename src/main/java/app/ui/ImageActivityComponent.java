/*
 * Entry point that the generated component is cast to for injecting an ImageActivity.
 */
package app.ui;

import com.meta.downloader.ui.ImageActivity;

public interface ImageActivityComponent {
    void inject(ImageActivity activity);
}
