/*
 * Plain holder for the activity_full_screen views that VideoActivity uses, filled by its
 * constructor. Unlike the other bindings, its root is private and reached only through getRoot.
 */
package com.meta.downloader.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of layout activity_full_screen (VideoActivity). */
public final class ActivityFullScreenBinding {
    private final ConstraintLayout rootView;
    public final AdView adView;
    public final FrameLayout adsSpaceBanner;
    public final StyledPlayerView player;
    public final MaterialToolbar toolBar;

    /**
     * The arguments are stored as given, with no null checks; adBanner is exposed as adView.
     */
    public ActivityFullScreenBinding(ConstraintLayout rootView, AdView adBanner, FrameLayout adsSpaceBanner,
            StyledPlayerView player, MaterialToolbar toolBar) {
        this.rootView = rootView;
        this.adView = adBanner;
        this.adsSpaceBanner = adsSpaceBanner;
        this.player = player;
        this.toolBar = toolBar;
    }

    /**
     * This is the only way to reach the root, since rootView is private.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
