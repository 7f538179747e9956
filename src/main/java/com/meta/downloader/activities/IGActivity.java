/*
 * Hosts the Instagram screen: it inflates its layout, binds each required child view into an
 * ActivityIgBinding, and throws an exception naming the first view it cannot find. Once bound, it
 * wires the toolbar and the open-app row to InstagramClickListener, the button group to
 * SocialTabListener, and navigation changes to NavDestinationListener, each of which receives the
 * activity itself. Ads are initialised only when the app-named preferences file has "showAds" set
 * to true or lacks that key. The destination listener can only be attached after navController has
 * been taken from the nav host fragment.
 */
package com.meta.downloader.activities;

import android.content.Intent;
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

import app.ui.listeners.IGBaseActivity;
import app.ui.listeners.InstagramClickListener;
import app.ui.listeners.NavDestinationListener;
import app.ui.listeners.SocialTabListener;

import com.meta.downloader.databinding.ActivityIgBinding;

import java.util.Arrays;

public class IGActivity extends IGBaseActivity {
    public static final int DEFAULT_FLAG = 0x00000000;

    /**
     * Taken from the NavHostFragment in onCreate; it is left unassigned if no fragment is found
     * under the nav_host_fragment id.
     */
    public NavController navController;
    public ActivityIgBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent so that its root can be handed to setContentView once binding
        // succeeds.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_ig, null, false);

        // Holds the id of the view being looked up, reported if it is missing.
        int missingId = R.id.adBanner;
        // Each lookup runs only if the previous one found its view. missingId moves to each id
        // just before that id is looked up, so on the first null the code after the nested block
        // names exactly that view. For example, if only the toolbar is absent, the message reports
        // R.id.toolBar.
        AdView adBanner = (AdView) ViewBinder.findChildView(view, R.id.adBanner);
        if (adBanner != null) {
            missingId = R.id.adsSpaceBanner;
            FrameLayout adsSpaceBanner = (FrameLayout) ViewBinder.findChildView(view, R.id.adsSpaceBanner);
            if (adsSpaceBanner != null) {
                missingId = R.id.downloads;
                MaterialButton downloads = (MaterialButton) ViewBinder.findChildView(view, R.id.downloads);
                if (downloads != null) {
                    missingId = R.id.insta;
                    MaterialButton insta = (MaterialButton) ViewBinder.findChildView(view, R.id.insta);
                    if (insta != null) {
                        missingId = R.id.nav_host_fragment;
                        FragmentContainerView navHost = (FragmentContainerView) ViewBinder.findChildView(view, R.id.nav_host_fragment);
                        if (navHost != null) {
                            missingId = R.id.openInstaApp;
                            LinearLayout openInstaApp = (LinearLayout) ViewBinder.findChildView(view, R.id.openInstaApp);
                            if (openInstaApp != null) {
                                missingId = R.id.toggleGroup;
                                MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) ViewBinder.findChildView(view,
                                        R.id.toggleGroup);
                                if (toggleGroup != null) {
                                    missingId = R.id.toolBar;
                                    MaterialToolbar toolBar = (MaterialToolbar) ViewBinder.findChildView(view, R.id.toolBar);
                                    if (toolBar != null) {
                                        // The final argument, 1, becomes the binding's layoutType,
                                        // which the switch below reads.
                                        ActivityIgBinding igBinding = new ActivityIgBinding((ConstraintLayout) view,
                                                adBanner, adsSpaceBanner, downloads, insta, navHost, openInstaApp,
                                                toggleGroup, toolBar, 1);
                                        binding = igBinding;

                                        ConstraintLayout root;
                                        // Both branches take igBinding.root, so the layout type
                                        // does not change which view becomes the content.
                                        switch (igBinding.layoutType) {
                                            case 0:
                                                root = igBinding.root;
                                                break;
                                            default:
                                                root = igBinding.root;
                                                break;
                                        }
                                        setContentView(root);

                                        binding.toolBar.setNavigationOnClickListener(new InstagramClickListener(this , 0));

                                        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

                                        if (navHostFragment != null) navController = navHostFragment.getNavController();

                                        SharedPreferences preferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);

                                        // A missing key counts as enabled, so ads run by default.
                                        boolean isAdsEnabled = preferences.getBoolean("showAds" , true);

                                        if (isAdsEnabled) {

                                            RequestConfiguration configuration = new RequestConfiguration.Builder()
                                                    .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID"))
                                                    .build();

                                            MobileAds.setRequestConfiguration(configuration);

                                            MobileAds.initialize(this , new AdInitListener(this));
                                        }

                                        // The insta button is checked before the listener is
                                        // attached, so this initial selection is not delivered to
                                        // SocialTabListener.
                                        binding.socialBar.check(R.id.insta);

                                        binding.socialBar.addOnButtonCheckedListener(new SocialTabListener(this));

                                        // Requires the nav host fragment to have been found above,
                                        // because navController is assigned only in that case.
                                        navController.addOnDestinationChangedListener(new NavDestinationListener(this));

                                        // Uses the same listener class as the toolbar's navigation
                                        // click; the two uses differ only in the mode argument, 1
                                        // here and 0 there.
                                        binding.openInstaApp.setOnClickListener(new InstagramClickListener(this , 1));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds that view's id, and its
        // resource name is put into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        // The banner is torn down before the activity's own teardown runs.
        binding.adView.destroy();
        super.onDestroy();
    }

}
