/*
 * Callback interface that receives a DownloadedActivity through handle.
 */
package app.ui.listeners;

import com.meta.downloader.activities.DownloadedActivity;

public interface DownloadedActivityCallback {
    void handle(DownloadedActivity v);
}
