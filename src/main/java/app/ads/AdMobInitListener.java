/*
 * Receives the Mobile Ads SDK's initialization-complete callback and writes one info line per
 * adapter under the Google-AdMob log tag. Nothing is kept between calls, so a single shared
 * instance is held in INSTANCE.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.meta.downloader.App;

import java.util.Map;

/**
 * Logs the status of each AdMob adapter once initialization completes.
 */
public final class AdMobInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int themeMode = App.DEFAULT_THEME_MODE;
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        // Walks the adapter map's keys and looks each status up again by key; an empty map logs
        // nothing.
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            // Each line carries the adapter key, that adapter's description text and its reported
            // latency, formatted in the default locale.
            Log.i("Google-AdMob", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass,
                    status.getDescription(), status.getLatency()));
        }
    }

    /**
     * Stateless, so one instance can serve every initialization callback.
     */
    public static final AdMobInitListener INSTANCE = new AdMobInitListener();

}
