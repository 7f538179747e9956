/*
 * Holds the views of the image screen: a zoomable TouchImageView, the toolbar, an ad banner and
 * the frame around it. It has no inflate method, so whoever builds it must look the views up and
 * pass them in; the root stays private behind getRoot.
 */
package com.meta.downloader.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.ortiz.touchview.TouchImageView;

/** View binding of layout activity_image (ImageActivity). */
public final class ActivityImageBinding {
    private final ConstraintLayout rootView;
    public final AdView adView;
    public final FrameLayout adsSpaceBanner;
    public final TouchImageView imageView;
    public final MaterialToolbar toolBar;

    /**
     * adBanner is stored as adView, and nothing here checks any argument for null.
     */
    public ActivityImageBinding(ConstraintLayout rootView, AdView adBanner, FrameLayout adsSpaceBanner,
            TouchImageView imageView, MaterialToolbar toolBar) {
        this.rootView = rootView;
        this.adView = adBanner;
        this.adsSpaceBanner = adsSpaceBanner;
        this.imageView = imageView;
        this.toolBar = toolBar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
