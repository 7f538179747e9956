/*
 * Main screen. onCreate wires each section button to a NavClickListener carrying this activity and
 * an index, loads the native ad and starts the ads SDK when ads are on, and passes the launch
 * intent to openWebUrl; onNewIntent does the same for later intents. openScreen maps a number to
 * the activity to start. The native ad is held in nativeAd and released in onDestroy.
 */
package com.meta.downloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.meta.downloader.activities.FbActivity;
import com.meta.downloader.activities.GalleryActivity;
import com.meta.downloader.activities.IGActivity;
import com.meta.downloader.activities.SettingsActivity;
import com.meta.downloader.activities.WhatsappActivity;
import com.meta.downloader.databinding.ActivityMainBinding;

import app.ads.AdInitListener;
import app.ads.AdVisibilityListener;
import app.di.BaseActivity;
import app.ui.listeners.NavClickListener;
import app.dispatch.TaskAdapter;

/**
 * The main screen: one button per section (Instagram, Facebook, WhatsApp, Gallery, Settings), the
 * promo link, a banner and a native ad card. A push notification opens it with a "web_url" extra,
 * which is shown in a Custom Tab.
 */
public class MainActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;

    public ActivityMainBinding binding;

    /**
     * This class only reads and releases this field; it stays null until some code sets a native
     * ad.
     */
    public NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // All six views share NavClickListener; the index is the only thing that tells their
        // clicks apart.
        binding.instagram.setOnClickListener(new NavClickListener(this, 0));
        binding.facebook.setOnClickListener(new NavClickListener(this, 1));
        binding.whatsapp.setOnClickListener(new NavClickListener(this, 2));
        binding.gallery.setOnClickListener(new NavClickListener(this, 3));
        binding.settings.setOnClickListener(new NavClickListener(this, 4));
        binding.promo.setOnClickListener(new NavClickListener(this, 5));
        // Ads are set up unless "showAds" is stored as false, as on the other screens.
        if (getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE).getBoolean("showAds", true)) {
            // AdInitListener gets this activity and is told when the SDK is ready.
            MobileAds.initialize(this, new AdInitListener(this));
            // The loaded native ad is handed to TaskAdapter and load events go to
            // AdVisibilityListener; the request is sent as soon as the loader is built.
            new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                    .forNativeAd(new TaskAdapter(this))
                    .withAdListener(new AdVisibilityListener(this))
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
        // Handles a notification that launched the activity fresh; onNewIntent handles one that
        // reaches an existing instance.
        openWebUrl(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the latest intent, for example
        // after a recreate.
        setIntent(intent);
        openWebUrl(intent);
    }

    public void openWebUrl(Intent intent) {
        String webUrl = intent.getStringExtra("web_url");
        // Intents without the extra, such as a normal launcher start, open nothing.
        if (webUrl != null) {
            new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(webUrl));
        }
    }

    /**
     * Opens a section: 1 Instagram, 2 Facebook, 3 WhatsApp, 4 Settings, 5 Gallery.
     */
    public void openScreen(int screen) {
        Class<?> target;
        // Any number other than 1 to 4 falls to the default branch, so openScreen(0) and
        // openScreen(5) both start GalleryActivity.
        switch (screen) {
            case 1:
                target = IGActivity.class;
                break;
            case 2:
                target = FbActivity.class;
                break;
            case 3:
                target = WhatsappActivity.class;
                break;
            case 4:
                target = SettingsActivity.class;
                break;
            default:
                target = GalleryActivity.class;
                break;
        }
        startActivity(new Intent(this, target));
    }

    @Override
    protected void onDestroy() {
        // Null when no native ad was ever set, for example with ads switched off.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
