/*
 * Single-method callback that accepts an FbActivity, in the same form as WhatsappActivityCallback.
 */
package app.ui.listeners;

import com.meta.downloader.activities.FbActivity;

public interface FbActivityCallback {
    void onFbActivity(FbActivity fbActivity);
}
