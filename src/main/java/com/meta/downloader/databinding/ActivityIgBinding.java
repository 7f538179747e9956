package com.meta.downloader.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/** View binding of the layout activity_ig (IGActivity), built by IGActivity from the views it looks up. */
public final class ActivityIgBinding {
    public final ConstraintLayout root;
    /** adBanner. */
    public final AdView adView;
    public final FrameLayout adsSpaceBanner;
    public final MaterialButton downloads;
    public final MaterialButton insta;
    public final FragmentContainerView navHostFragment;
    public final LinearLayout openInstaApp;
    /** toggleGroup: the Instagram and Downloads tabs. */
    public final MaterialButtonToggleGroup socialBar;
    public final MaterialToolbar toolBar;
    /** Which layout variant the binding was built for; every variant has the same root. */
    public final int layoutType;

    public ActivityIgBinding(ConstraintLayout root, AdView adBanner, FrameLayout adsSpaceBanner,
                             MaterialButton downloads, MaterialButton insta,
                             FragmentContainerView navHostFragment, LinearLayout openInstaApp,
                             MaterialButtonToggleGroup toggleGroup, MaterialToolbar toolBar,
                             int layoutType) {
        this.root = root;
        this.adView = adBanner;
        this.adsSpaceBanner = adsSpaceBanner;
        this.downloads = downloads;
        this.insta = insta;
        this.navHostFragment = navHostFragment;
        this.openInstaApp = openInstaApp;
        this.socialBar = toggleGroup;
        this.toolBar = toolBar;
        this.layoutType = layoutType;
    }
}
