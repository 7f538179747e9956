/*
 * Injection entry point; DownloaderFragmentBase.inject passes the fragment itself once.
 */
package downloader.ui;

import com.meta.downloader.fragments.DownloaderFragment;

public interface DownloaderInjector {
    void inject(DownloaderFragment fragment);
}
