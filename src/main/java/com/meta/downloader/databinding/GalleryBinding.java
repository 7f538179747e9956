/*
 * Holds the views of the gallery screen. It has one card per source, named Fb, insta and Wap, and
 * each card has a count text, a downloaded image and a delete-folder button. Besides these it
 * keeps the toolbar and app bar, the ad banner and its frame, a Lottie animation and the main
 * layout. No lookup happens here. The caller finds all nineteen views and passes them to the
 * constructor in order.
 */
package com.meta.downloader.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout activity_gallery (GalleryActivity). */
public final class GalleryBinding {
    /**
     * The root is a NestedScrollView, so the whole gallery scrolls as one.
     */
    public final NestedScrollView root;
    public final MaterialCardView FbCard;
    public final MaterialTextView FbCount;
    public final ShapeableImageView FbDownloadedImage;
    public final MaterialCardView WapCard;
    public final MaterialTextView WapCount;
    public final ShapeableImageView WapDownloadedImage;
    public final AdView adView;
    public final FrameLayout adsSpaceBanner;
    public final AppBarLayout appBarLayout;
    public final MaterialButton deleteFbFolder;
    public final MaterialButton deleteInstaFolder;
    public final MaterialButton deleteWapFolder;
    public final MaterialTextView instaCount;
    public final ShapeableImageView instaDownloadedImage;
    public final MaterialCardView instagramCard;
    public final LottieAnimationView lottieAnimation;
    public final LinearLayout mainLayout;
    public final MaterialToolbar toolbar;

    /**
     * Parameters are positional and many share a type, so swapping two MaterialTextView or
     * MaterialCardView arguments still compiles but binds the wrong view; for example, passing
     * WapCount where FbCount goes would show one card's count on the other.
     */
    public GalleryBinding(NestedScrollView root, MaterialCardView FbCard, MaterialTextView FbCount,
            ShapeableImageView FbDownloadedImage, MaterialCardView WapCard, MaterialTextView WapCount,
            ShapeableImageView WapDownloadedImage, AdView adBanner, FrameLayout adsSpaceBanner,
            AppBarLayout appBarLayout, MaterialButton deleteFbFolder, MaterialButton deleteInstaFolder,
            MaterialButton deleteWapFolder, MaterialTextView instaCount, ShapeableImageView instaDownloadedImage,
            MaterialCardView instagramCard, LottieAnimationView lottieAnimation, LinearLayout mainLayout,
            MaterialToolbar topAppBar) {
        this.root = root;
        this.FbCard = FbCard;
        this.FbCount = FbCount;
        this.FbDownloadedImage = FbDownloadedImage;
        this.WapCard = WapCard;
        this.WapCount = WapCount;
        this.WapDownloadedImage = WapDownloadedImage;
        // adBanner is stored as adView, and further down topAppBar is stored as toolbar.
        this.adView = adBanner;
        this.adsSpaceBanner = adsSpaceBanner;
        this.appBarLayout = appBarLayout;
        this.deleteFbFolder = deleteFbFolder;
        this.deleteInstaFolder = deleteInstaFolder;
        this.deleteWapFolder = deleteWapFolder;
        this.instaCount = instaCount;
        this.instaDownloadedImage = instaDownloadedImage;
        this.instagramCard = instagramCard;
        this.lottieAnimation = lottieAnimation;
        this.mainLayout = mainLayout;
        this.toolbar = topAppBar;
    }
}
