package app.ui.listeners;

import android.content.Context;

import com.meta.downloader.activities.WhatsappActivity;

/**
 * Registered by HiltInjectedWhatsappActivity in its constructor, with that activity as host.
 */
public class WhatsappInjectionCallback implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltInjectedWhatsappActivity host;

    public WhatsappInjectionCallback(HiltInjectedWhatsappActivity host) {
        this.host = host;
    }

    // Injects the activity once its context becomes available.
    @Override
    public void onContextAvailable(Context context) {
        // The injected flag lets the callback run at most once per host. Later calls return
        // without touching generatedComponent().
        if (!host.injected) {
            host.injected = true;
            ((WhatsappActivityCallback) host.generatedComponent()).onWhatsappActivity((WhatsappActivity) host);
        }
    }
}
