/*
 * Sets up the WhatsApp screen from its view binding. The toolbar and the openWhatsapp row both get
 * a WhatsappClickListener, told apart by mode 0 and 1, and the nav host's controller is fetched.
 * Ads are set up when allowed. The toggle group starts on images and is then tied to navigation
 * through SocialTabListener, while NavDestinationListener follows destination changes. onDestroy
 * releases the ad view.
 */
package com.meta.downloader.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.meta.downloader.R;

import app.ads.AdInitListener;

import app.ui.listeners.HiltInjectedWhatsappActivity;
import app.ui.listeners.NavDestinationListener;
import app.ui.listeners.SocialTabListener;
import app.ui.listeners.WhatsappClickListener;

import com.meta.downloader.databinding.ActivityWhatsappBinding;

import java.util.Arrays;

/**
 * Hosts the WhatsApp navigation graph in nav_host_fragment: the image statuses, the video statuses
 * and the downloads, chosen with the toggle group, under a toolbar and an openWhatsapp row.
 */
public class WhatsappActivity extends HiltInjectedWhatsappActivity {
    public static final int defaultFlag = 0x00000000;
    public ActivityWhatsappBinding binding;
    public NavController navController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWhatsappBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.toolbar.setNavigationOnClickListener(new WhatsappClickListener(this, 0));
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
        }
        // Ads are set up unless "showAds" is stored as false, as on the other screens.
        SharedPreferences appPrefs = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        // The default of true means a missing key still shows ads; MobileAds.initialize passes its
        // completion to AdInitListener.
        if (appPrefs.getBoolean("showAds", true)) {
            RequestConfiguration configuration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID")).build();
            MobileAds.setRequestConfiguration(configuration);
            MobileAds.initialize(this, new AdInitListener(this));
        }
        // The images button is checked before the listener is added, so this first selection is
        // not reported to SocialTabListener.
        binding.socialBar.check(R.id.images);
        binding.socialBar.addOnButtonCheckedListener(new SocialTabListener(this));
        navController.addOnDestinationChangedListener(new NavDestinationListener(this));
        binding.openWhatsapp.setOnClickListener(new WhatsappClickListener(this, 1));
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, so the AdView frees its resources while
        // the activity is still being torn down.
        binding.adView.destroy();
        super.onDestroy();
    }
}
