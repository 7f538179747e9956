/*
 * One class serves two layouts: the media card used in lists and the post screen. Each constructor
 * fills only its own group of fields and leaves the other group null, so code holding a
 * PostBinding must know which layout it came from. inflate builds the card by looking up six child
 * views in order, each inside a null check, and throws naming the first missing ID. The
 * post-screen form does no lookup and is built from views passed in.
 */
package com.meta.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.meta.downloader.R;

import views.ViewBinder;

/**
 * View binding of two layouts: post_card, the media card of the post, story and download lists
 * (built by inflate), and activity_post (built by PostActivity from the views it looks up). Only
 * the fields of the layout it was built for are set.
 */
public final class PostBinding {
    // post_card
    /** The card's root. */
    public MaterialCardView cardView;
    /**
     * Null on a binding built for the post screen, as is every card field down to deleteButton.
     */
    public ShapeableImageView thumbnailImage;
    /** Marks a video. */
    public MaterialButton playButton;
    /** Downloads the item; shown while it is not downloaded. */
    public MaterialButton saveButton;
    /** Shown once the item is downloaded; holds downloadButton and deleteButton. */
    public LinearLayout downloadedLayout;
    /** Shares the saved file. */
    public MaterialButton downloadButton;
    /** Deletes the saved file. */
    public MaterialButton deleteButton;

    // activity_post
    public ConstraintLayout root;
    /** adBanner. */
    public AdView adView;
    /**
     * Like root and the other post-screen fields, this is null on a binding made by inflate.
     */
    public FrameLayout adsSpaceBanner;
    public MaterialTextView errorText;
    public LottieAnimationView lottieAnimation;
    public LinearProgressIndicator postProgress;
    public RecyclerView recyclerView;
    public MaterialToolbar toolBar;

    /**
     * Post-screen form: adBanner is stored as adView, and every card field stays null.
     */
    public PostBinding(ConstraintLayout root, AdView adBanner, FrameLayout adsSpaceBanner,
                       MaterialTextView errorText, LottieAnimationView lottieAnimation,
                       LinearProgressIndicator postProgress, RecyclerView recyclerView,
                       MaterialToolbar toolBar) {
        this.root = root;
        this.adView = adBanner;
        this.adsSpaceBanner = adsSpaceBanner;
        this.errorText = errorText;
        this.lottieAnimation = lottieAnimation;
        this.postProgress = postProgress;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    /**
     * Card form, called by inflate; every post-screen field stays null.
     */
    public PostBinding(MaterialCardView cardView, ShapeableImageView thumbnailImage, MaterialButton playButton,
                       MaterialButton saveButton, LinearLayout downloadedLayout, MaterialButton downloadButton,
                       MaterialButton deleteButton) {
        this.cardView = cardView;
        this.thumbnailImage = thumbnailImage;
        this.playButton = playButton;
        this.saveButton = saveButton;
        this.downloadedLayout = downloadedLayout;
        this.downloadButton = downloadButton;
        this.deleteButton = deleteButton;
    }

    /** Inflates post_card. */
    public static PostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the card itself is returned; parent, if
        // given, only lends layout params until the optional addView, which needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.post_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id always holds the ID of the lookup in progress, so the throw below can name it.
        int id = R.id.thumbnailImage;
        ShapeableImageView thumbnailImage = (ShapeableImageView) ViewBinder.findChildView(view, id);
        if (thumbnailImage != null) {
            id = R.id.playButton;
            MaterialButton playButton = (MaterialButton) ViewBinder.findChildView(view, id);
            if (playButton != null) {
                id = R.id.saveButton;
                MaterialButton saveButton = (MaterialButton) ViewBinder.findChildView(view, id);
                if (saveButton != null) {
                    id = R.id.downloadedLayout;
                    LinearLayout downloadedLayout = (LinearLayout) ViewBinder.findChildView(view, id);
                    if (downloadedLayout != null) {
                        id = R.id.downloadButton;
                        MaterialButton downloadButton = (MaterialButton) ViewBinder.findChildView(view, id);
                        if (downloadButton != null) {
                            id = R.id.deleteButton;
                            MaterialButton deleteButton = (MaterialButton) ViewBinder.findChildView(view, id);
                            if (deleteButton != null) {
                                // The root itself is the card and is cast to MaterialCardView, so
                                // a layout whose top element is another type fails here with
                                // ClassCastException.
                                return new PostBinding((MaterialCardView) view, thumbnailImage, playButton, saveButton,
                                        downloadedLayout, downloadButton, deleteButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; for example, with downloadButton missing, the
        // five earlier views were found and the message names R.id.downloadButton. The view may
        // already be in parent by this point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
