/*
 * Waits for Mobile Ads SDK initialization to finish, then logs each adapter's status and starts a
 * banner load for one of eleven screens. Control enters through onInitializationComplete, which
 * switches on the index fixed at construction, casts the stored activity to the matching screen
 * and logs each adapter under the tag Google-AdMob. For five screens it also calls
 * onAdsInitialized before wiring the banner. Each branch then attaches a screen-specific
 * AdListener to binding.adView and loads a default AdRequest. The activity's binding and adView
 * are dereferenced without checks, so both must exist by the time the SDK calls back.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.meta.downloader.MainActivity;
import com.meta.downloader.activities.DownloadedActivity;
import com.meta.downloader.activities.FbActivity;
import com.meta.downloader.activities.GalleryActivity;
import com.meta.downloader.activities.IGActivity;
import com.meta.downloader.activities.PostActivity;
import com.meta.downloader.activities.SettingsActivity;
import com.meta.downloader.activities.UserProfileActivity;
import com.meta.downloader.activities.WhatsappActivity;
import com.meta.downloader.ui.ImageActivity;
import com.meta.downloader.ui.VideoActivity;

import java.util.Map;

import app.ui.ImageActivityAdListener;
import app.ui.VideoActivityAdListener;
import app.ui.listeners.DownloadedAdListener;
import app.ui.listeners.FbAdListener;
import app.ui.listeners.GalleryAdListener;
import app.ui.listeners.InstagramAdListener;
import app.ui.listeners.PostAdListener;
import app.ui.listeners.SettingsAdListener;
import app.ui.listeners.UserProfileAdListener;
import app.ui.listeners.WhatsappAdListener;

/**
 * Callback for Mobile Ads SDK initialization, with one instance per screen. The constructor
 * overload that was called fixes activityIndex, and onInitializationComplete casts activity back
 * to that screen's type, so the two fields must always stay paired.
 */
public final class AdInitListener implements OnInitializationCompleteListener  {

    /**
     * Set only by the constructors, to a value from 0 to 10. Index 10 is not a case label, so it
     * falls to the default branch.
     */
    public final int activityIndex;
    /**
     * Held as Object so that one field can cover all eleven screen types. Each branch casts it,
     * and a screen that does not match activityIndex throws ClassCastException.
     */
    public final Object activity;

    /**
     * Banners are requested only from this callback, so no ad load starts before the SDK reports
     * that initialization has finished.
     */
    @Override
    public final void onInitializationComplete(final InitializationStatus initializationStatus) {
        // Logs every adapter's status, then loads the banner of the activity chosen by activityIndex.
        switch (activityIndex) {
            // Index 0 is the main screen. It has no onAdsInitialized hook, and its listener,
            // LoggingAdListener from this package, only logs the load result.
            case 0: {
                MainActivity mainActivity = (MainActivity) activity;
                // If the adapter map is empty, nothing is logged and the banner still loads.
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                // Each key is looked up again with get, so there is one log line per adapter, in
                // the map's own iteration order.
                for (String adapterName : adapterStatusMap.keySet()) {
                    // Outside index 5 the status is used without a null check, so a null value
                    // would throw NullPointerException on getDescription before the banner is
                    // wired.
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    // %d needs an integer argument, so the latency is boxed explicitly. For
                    // example, a latency of 120 prints "Latency: 120".
                    Log.i("Google-AdMob",
                            String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName,
                            adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())));
                }
                // The listener is attached before loadAd so that the loaded and failed callbacks
                // of this request reach it.
                mainActivity.binding.adView.setAdListener(new LoggingAdListener(mainActivity));
                // Each load builds a fresh AdRequest with no extras, the same kind of request
                // AdRequestFactory.buildRequest returns.
                mainActivity.binding.adView.loadAd(new AdRequest.Builder().build());
                // Without this break, control would fall into index 1 and cast the main screen to
                // DownloadedActivity, throwing ClassCastException.
                break;
            }
            // Index 1 follows the index 0 shape: logging, listener, load, with no screen hook.
            case 1: {
                // The cast succeeds only for an instance built by the DownloadedActivity
                // constructor, which set index 1.
                DownloadedActivity downloadedActivity = (DownloadedActivity) activity;
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    Log.i("Google-AdMob",
                            String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName,
                            adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())));
                }
                // This screen's binding exposes adView directly, so no AdView cast is needed,
                // unlike indexes 5 and 8 to 10.
                downloadedActivity.binding.adView.setAdListener(new DownloadedAdListener(downloadedActivity));
                downloadedActivity.binding.adView.loadAd(new AdRequest.Builder().build());
                break;
            }
            // Index 2 follows the same shape as index 1, with FbActivity and FbAdListener.
            case 2: {
                FbActivity fbActivity = (FbActivity) activity;
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    Log.i("Google-AdMob",
                            String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName,
                            adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())));
                }
                // The listener is built around the same activity that owns the banner, so its
                // callbacks can reach that screen.
                fbActivity.binding.adView.setAdListener(new FbAdListener(fbActivity));
                fbActivity.binding.adView.loadAd(new AdRequest.Builder().build());
                break;
            }
            // Across all branches only four things vary: the cast type, whether the screen hook
            // runs, the listener class, and whether adView is cast to AdView.
            case 3: {
                GalleryActivity galleryActivity = (GalleryActivity) activity;
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    Log.i("Google-AdMob",
                            String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName,
                            adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())));
                }
                // The screen's own post-initialization hook runs before its banner is wired and
                // loaded. Indexes 5, 7, 9 and 10 keep the same order.
                galleryActivity.onAdsInitialized();
                // The hook has already returned by this point, so any state it sets on the gallery
                // screen is in place before load callbacks can arrive.
                galleryActivity.binding.adView.setAdListener(new GalleryAdListener(galleryActivity));
                galleryActivity.binding.adView.loadAd(new AdRequest.Builder().build());
                break;
            }
            // Index 4 is the Instagram screen. Like indexes 0 to 2 and 6, it has no screen hook.
            case 4: {
                IGActivity igActivity = (IGActivity) activity;
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    Log.i("Google-AdMob",
                            String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName,
                            adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())));
                }
                igActivity.binding.adView.setAdListener(new InstagramAdListener(igActivity));
                igActivity.binding.adView.loadAd(new AdRequest.Builder().build());
                break;
            }
            // Index 5 is the only branch that guards the adapter status against null.
            case 5: {
                PostActivity postActivity = (PostActivity) activity;
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    // A null status is logged with an empty description and latency 0 rather than
                    // being dereferenced.
                    Log.i("Google-AdMob",
                            String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName,
                            adapterStatus != null ? adapterStatus.getDescription() : "",
                            Integer.valueOf(adapterStatus != null ? adapterStatus.getLatency() : 0)));
                }
                // The two calls after this hook cast binding.adView to AdView. If that object is
                // not an AdView at runtime, ClassCastException is thrown after onAdsInitialized
                // has already run, and no banner is requested.
                postActivity.onAdsInitialized();
                ((AdView) postActivity.binding.adView).setAdListener(new PostAdListener(postActivity));
                ((AdView) postActivity.binding.adView).loadAd(new AdRequest.Builder().build());
                break;
            }
            // Index 6, the settings screen, repeats the plain shape of indexes 1, 2 and 4.
            case 6: {
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    Log.i("Google-AdMob",
                            String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName,
                            adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())));
                }
                // Attaching before loadAd here follows the same ordering as index 0.
                settingsActivity.binding.adView.setAdListener(new SettingsAdListener(settingsActivity));
                settingsActivity.binding.adView.loadAd(new AdRequest.Builder().build());
                break;
            }
            // Index 7 runs the screen hook like indexes 3, 5, 9 and 10, and uses binding.adView
            // without a cast.
            case 7: {
                UserProfileActivity userProfileActivity = (UserProfileActivity) activity;
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    Log.i("Google-AdMob",
                            String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName,
                            adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())));
                }
                // The hook runs after all adapter lines are logged, so any exception it throws
                // also prevents the banner from loading.
                userProfileActivity.onAdsInitialized();
                userProfileActivity.binding.adView.setAdListener(new UserProfileAdListener(userProfileActivity));
                userProfileActivity.binding.adView.loadAd(new AdRequest.Builder().build());
                break;
            }
            // Index 8 has no screen hook but still casts adView to AdView, which makes it the only
            // branch with that particular mix.
            case 8: {
                WhatsappActivity whatsappActivity = (WhatsappActivity) activity;
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    Log.i("Google-AdMob",
                            String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName,
                            adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())));
                }
                ((AdView) whatsappActivity.binding.adView).setAdListener(new WhatsappAdListener(whatsappActivity));
                ((AdView) whatsappActivity.binding.adView).loadAd(new AdRequest.Builder().build());
                // This break keeps the WhatsApp screen out of the image branch, where the cast to
                // ImageActivity would throw.
                break;
            }
            // Index 9 takes its listener from app.ui rather than app.ui.listeners, and otherwise
            // matches index 5 apart from the null guard.
            case 9: {
                ImageActivity imageActivity = (ImageActivity) activity;
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    Log.i("Google-AdMob",
                            String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName,
                            adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())));
                }
                // As in index 5, the hook runs before the AdView casts, so a failing cast leaves
                // the hook's effects in place without a banner.
                imageActivity.onAdsInitialized();
                ((AdView) imageActivity.binding.adView).setAdListener(new ImageActivityAdListener(imageActivity));
                ((AdView) imageActivity.binding.adView).loadAd(new AdRequest.Builder().build());
                break;
            }
            // Reached for index 10 and for any unmatched index, so activity must be a
            // VideoActivity here or the cast throws.
            default: {
                // The fields are final and set only by the constructors, so the default branch can
                // only be reached with index 10 and a VideoActivity.
                VideoActivity videoActivity = (VideoActivity) activity;
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterName : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
                    Log.i("Google-AdMob",
                            String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName,
                            adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())));
                }
                // The video screen's hook completes before its banner listener is attached.
                videoActivity.onAdsInitialized();
                ((AdView) videoActivity.binding.adView).setAdListener(new VideoActivityAdListener(videoActivity));
                ((AdView) videoActivity.binding.adView).loadAd(new AdRequest.Builder().build());
                // As the last label, this break only ends the switch and is not needed to stop
                // fall-through.
                break;
            }
        }
    }

    /**
     * Each overload pairs its screen with the index that the switch expects. The numbers 0 to 10
     * must match the case labels and their casts.
     */
    public AdInitListener(com.meta.downloader.MainActivity activity) {
        // Both fields are final, so the pairing made here is fixed for the object's lifetime and
        // is what onInitializationComplete reads.
        this.activityIndex = 0;
        // A null activity is stored without a check. Casting null succeeds, so the failure would
        // come later, as NullPointerException at the binding dereference.
        this.activity = activity;
    }

    /**
     * Index 1 selects the DownloadedActivity branch.
     */
    public AdInitListener(com.meta.downloader.activities.DownloadedActivity activity) {
        this.activityIndex = 1;
        this.activity = activity;
    }

    /**
     * Index 2 selects the FbActivity branch.
     */
    public AdInitListener(com.meta.downloader.activities.FbActivity activity) {
        this.activityIndex = 2;
        this.activity = activity;
    }

    /**
     * Index 3 selects the GalleryActivity branch, which also calls the screen's hook.
     */
    public AdInitListener(com.meta.downloader.activities.GalleryActivity activity) {
        this.activityIndex = 3;
        this.activity = activity;
    }

    /**
     * Index 4 selects the IGActivity branch.
     */
    public AdInitListener(com.meta.downloader.activities.IGActivity activity) {
        this.activityIndex = 4;
        this.activity = activity;
    }

    /**
     * Index 5 selects the PostActivity branch, the only one that tolerates a null adapter status.
     */
    public AdInitListener(com.meta.downloader.activities.PostActivity activity) {
        this.activityIndex = 5;
        this.activity = activity;
    }

    /**
     * Index 6 selects the SettingsActivity branch.
     */
    public AdInitListener(com.meta.downloader.activities.SettingsActivity activity) {
        this.activityIndex = 6;
        this.activity = activity;
    }

    /**
     * Index 7 selects the UserProfileActivity branch, which also calls the screen's hook.
     */
    public AdInitListener(com.meta.downloader.activities.UserProfileActivity activity) {
        this.activityIndex = 7;
        this.activity = activity;
    }

    /**
     * Index 8 selects the WhatsappActivity branch.
     */
    public AdInitListener(com.meta.downloader.activities.WhatsappActivity activity) {
        this.activityIndex = 8;
        this.activity = activity;
    }

    /**
     * Index 9 selects the ImageActivity branch.
     */
    public AdInitListener(com.meta.downloader.ui.ImageActivity activity) {
        this.activityIndex = 9;
        this.activity = activity;
    }

    /**
     * Index 10 has no case label and is handled by the default branch, the only branch that casts
     * to VideoActivity.
     */
    public AdInitListener(com.meta.downloader.ui.VideoActivity activity) {
        this.activityIndex = 10;
        this.activity = activity;
    }
}
