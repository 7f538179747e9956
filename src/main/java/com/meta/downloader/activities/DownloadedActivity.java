/*
 * Shows the contents of one download folder. onCreate binds the layout views, reads the title and
 * folder name from the launching intent, initialises Mobile Ads when allowed, and places a
 * DownloaderFragment that receives the folder name as its "socialMedia" argument. Back navigation
 * returns that folder name to the caller, together with a flag telling whether the
 * "deletedItemsSet" preference holds any entries. GalleryActivity's result callback reads both
 * extras to decide which card to refresh. The preferences field is set in onCreate and read in
 * onBackPressed, so back handling relies on onCreate having finished.
 */
package com.meta.downloader.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.meta.downloader.R;
import com.meta.downloader.fragments.DownloaderFragment;

import views.ViewBinder;

import app.ui.controls.ClickDispatcher;

import app.ads.AdInitListener;

import app.ui.listeners.DownloadedBaseActivity;

import com.meta.downloader.databinding.DownloadedBinding;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownloadedActivity extends DownloadedBaseActivity {

    public String title;
    /**
     * This default holds only until onCreate replaces it with the intent's "folderName" extra,
     * which is null when the extra is absent.
     */
    public String folderName = "Downloads";
public static final int DEFAULT_FLAG = 0x00000000;
    public DownloadedBinding binding;
    public SharedPreferences preferences;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("folderName", folderName);
        // The set is read from the instaPref preferences file; a missing or empty set yields
        // false, and any entry yields true.
        Set<String> set = preferences.getStringSet("deletedItemsSet", new HashSet<>());
        intent.putExtra("KEY_IS_ITEMS_DELETED", !set.isEmpty());
        // The result must be set before super.onBackPressed finishes the activity, or it would not
        // reach the caller.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_downloaded, null, false);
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
            AppBarLayout appBarLayout = (AppBarLayout) ViewBinder.findChildView(view, R.id.appBarLayout);
            if (appBarLayout == null) {
                missingId = R.id.appBarLayout;
                break lookup;
            }
            FrameLayout fragmentHolder = (FrameLayout) ViewBinder.findChildView(view, R.id.fragmentHolder);
            if (fragmentHolder == null) {
                missingId = R.id.fragmentHolder;
                break lookup;
            }
            MaterialToolbar topAppBar = (MaterialToolbar) ViewBinder.findChildView(view, R.id.topAppBar);
            if (topAppBar == null) {
                missingId = R.id.topAppBar;
                break lookup;
            }
            binding = new DownloadedBinding((ConstraintLayout) view, adBanner, adsSpaceBanner, appBarLayout,
                    fragmentHolder, topAppBar, 0);
            // the binding class serves several layouts; each variant uses the same root
            ConstraintLayout root;
            switch (binding.type) {
                case 0:
                    root = binding.root;
                    break;
                default:
                    root = binding.root;
                    break;
            }
            setContentView(root);
            if (getIntent() != null) {
                title = getIntent().getStringExtra("title");
                folderName = getIntent().getStringExtra("folderName");
            }
            // This must be opened here because onBackPressed reads the field without checking it.
            preferences = getSharedPreferences(getString(R.string.instaPref), MODE_PRIVATE);

            binding.toolbar.setTitle(title);

            binding.toolbar.setNavigationOnClickListener(new ClickDispatcher(this));
            SharedPreferences appPrefs = this.getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
            // The flag defaults to true, so ads are set up unless the app preferences explicitly
            // store false; when false, Mobile Ads is not initialised here at all.
            final boolean showAds = appPrefs.getBoolean("showAds", true);
            if (showAds) {
                List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                // The request configuration is applied before initialize, so it is already in
                // place when initialisation starts.
                MobileAds.setRequestConfiguration(configuration);
                MobileAds.initialize(this, new AdInitListener(this));
            }

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();

            Fragment downloaderFragment = new DownloaderFragment();
            Bundle bundle = new Bundle();
            // The fragment gets the folder name under the key "socialMedia"; a null folder name is
            // passed through unchanged.
            bundle.putString("socialMedia", folderName);
            downloaderFragment.setArguments(bundle);

            // replace removes any fragment already in fragmentHolder, and commit schedules the
            // change rather than running it immediately.
            beginTransaction.replace(R.id.fragmentHolder, downloaderFragment);
            beginTransaction.commit();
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
