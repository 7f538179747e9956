/*
 * Single-method callback that accepts a WebActivity, shaped like WhatsappActivityCallback.
 */
package app.ui.listeners;

import com.meta.downloader.activities.WebActivity;

public interface WebActivityCallback {
    void onWebActivity(WebActivity webActivity);
}
