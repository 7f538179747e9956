/*
 * Single-method callback that accepts an IGActivity, shaped like WhatsappActivityCallback.
 */
package app.ui.listeners;

import com.meta.downloader.activities.IGActivity;

public interface InstagramActivityCallback {
    void onInstagramActivity(IGActivity igActivity);
}
