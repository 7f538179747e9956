/*
 * Holds the views of the downloaded-files screen: the toolbar and app bar, the frame that receives
 * a fragment, and the ad banner with its frame. It has no inflate method. Callers pass in views
 * they have already looked up, plus an int type that is stored alongside them.
 */
package com.meta.downloader.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of layout activity_downloaded (DownloadedActivity); type tells the layout variant. */
public final class DownloadedBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final FrameLayout adsSpaceBanner;
    public final AppBarLayout appBarLayout;
    public final FrameLayout fragmentHolder;
    public final MaterialToolbar toolbar;
    public final int type;

    /**
     * adBanner is stored as adView and topAppBar as toolbar; type is kept exactly as given.
     */
    public DownloadedBinding(ConstraintLayout root, AdView adBanner, FrameLayout adsSpaceBanner,
            AppBarLayout appBarLayout, FrameLayout fragmentHolder, MaterialToolbar topAppBar, int type) {
        this.root = root;
        this.adView = adBanner;
        this.adsSpaceBanner = adsSpaceBanner;
        this.appBarLayout = appBarLayout;
        this.fragmentHolder = fragmentHolder;
        this.toolbar = topAppBar;
        this.type = type;
    }
}
