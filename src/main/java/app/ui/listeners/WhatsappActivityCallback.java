/*
 * WhatsappInjectionCallback casts the generated component to this type and passes the host
 * activity through onWhatsappActivity.
 */
package app.ui.listeners;

import com.meta.downloader.activities.WhatsappActivity;

public interface WhatsappActivityCallback {
    void onWhatsappActivity(WhatsappActivity whatsappActivity);
}
