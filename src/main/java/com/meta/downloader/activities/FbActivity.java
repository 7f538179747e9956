/*
 * Hosts the Facebook screen. onCreate binds the layout views and wires the toolbar and the
 * openFbApp row to FbClickListener in modes 0 and 1. It takes the NavController from the
 * NavHostFragment in nav_host_fragment, initialises Mobile Ads when allowed, and hooks the social
 * tab bar and navigation destination changes to their listeners. The tab bar is checked on the fb
 * button before its listener is attached. The destination listener is added to the NavController
 * found earlier in the same method, so these steps depend on the lookups above them.
 */
package com.meta.downloader.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.meta.downloader.R;

import views.ViewBinder;

import app.ads.AdInitListener;

import app.ui.listeners.FbBaseActivity;
import app.ui.listeners.FbClickListener;
import app.ui.listeners.NavDestinationListener;
import app.ui.listeners.SocialTabListener;

import com.meta.downloader.databinding.ActivityFbBinding;

import java.util.Arrays;
import java.util.List;

public class FbActivity extends FbBaseActivity {
    public static final int DEFAULT_FLAG = 0x00000000;
    public ActivityFbBinding binding;
    /**
     * Set in onCreate from the NavHostFragment; it stays null if that fragment is not found.
     */
    public NavController navController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_fb, null, false);
        int missingId;
        // Bind the layout's views; the first missing one aborts with its resource name.
        lookup:
        {
            AdView adBanner = (AdView) ViewBinder.findChildView(view, R.id.adBanner);
            if (adBanner == null) {
                missingId = R.id.adBanner;
                break lookup;
            }
            FrameLayout adsSpaceBanner = (FrameLayout) ViewBinder.findChildView(view, R.id.adsSpaceBanner);
            if (adsSpaceBanner == null) {
                missingId = R.id.adsSpaceBanner;
                break lookup;
            }
            MaterialButton downloads = (MaterialButton) ViewBinder.findChildView(view, R.id.downloads);
            if (downloads == null) {
                missingId = R.id.downloads;
                break lookup;
            }
            MaterialButton fb = (MaterialButton) ViewBinder.findChildView(view, R.id.fb);
            if (fb == null) {
                missingId = R.id.fb;
                break lookup;
            }
            FragmentContainerView navHostContainer = (FragmentContainerView) ViewBinder.findChildView(view,
                    R.id.nav_host_fragment);
            if (navHostContainer == null) {
                missingId = R.id.nav_host_fragment;
                break lookup;
            }
            LinearLayout openFbApp = (LinearLayout) ViewBinder.findChildView(view, R.id.openFbApp);
            if (openFbApp == null) {
                missingId = R.id.openFbApp;
                break lookup;
            }
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) ViewBinder.findChildView(view,
                    R.id.toggleGroup);
            if (toggleGroup == null) {
                missingId = R.id.toggleGroup;
                break lookup;
            }
            MaterialToolbar toolBar = (MaterialToolbar) ViewBinder.findChildView(view, R.id.toolBar);
            if (toolBar == null) {
                missingId = R.id.toolBar;
                break lookup;
            }
            this.binding = new ActivityFbBinding((ConstraintLayout) view, adBanner, adsSpaceBanner, downloads, fb,
                    navHostContainer, openFbApp, toggleGroup, toolBar, 0);
            // the binding class serves several layouts; each variant uses the same root
            ConstraintLayout root;
            switch (this.binding.type) {
                case 0:
                    root = this.binding.root;
                    break;
                default:
                    root = this.binding.root;
                    break;
            }
            setContentView(root);
            // FbClickListener mode 0 serves the toolbar's navigation button; the same class with
            // mode 1 handles the openFbApp row further down.
            this.binding.toolbar.setNavigationOnClickListener(new FbClickListener(this, 0));
            // The lookup runs after setContentView, once the layout holding the nav_host_fragment
            // container is attached.
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (navHostFragment != null) {
                this.navController = navHostFragment.getNavController();
            }
            SharedPreferences appPrefs = this.getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
            // The flag defaults to true, so ads are set up unless the app preferences explicitly
            // store false; when false, Mobile Ads is not initialised here.
            final boolean showAds = appPrefs.getBoolean("showAds", true);
            if (showAds) {
                List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                // The request configuration is set before initialize, so it applies from the start
                // of initialisation.
                MobileAds.setRequestConfiguration(configuration);
                MobileAds.initialize(this, new AdInitListener(this));
            }
            // Because fb is checked before the listener is attached, this initial selection is not
            // reported to SocialTabListener.
            this.binding.socialBar.check(R.id.fb);
            this.binding.socialBar.addOnButtonCheckedListener(new SocialTabListener(this));
            // From here on, each destination change of the NavController is reported to
            // NavDestinationListener.
            this.navController.addOnDestinationChangedListener(new NavDestinationListener(this));
            // Mode 1 of FbClickListener is used here, unlike the toolbar's mode 0.
            this.binding.openFbApp.setOnClickListener(new FbClickListener(this, 1));
            // Returning here skips the throw below, which is reached only through a break out of
            // the lookup block.
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    @Override
    public void onDestroy() {
        // The banner ad view is released before the activity's own teardown runs.
        binding.adView.destroy();
        super.onDestroy();
    }


}
