/*
 * Binds the profile screen: name, bio and its copy button, the profile picture with a progress
 * bar, the story and highlights lists, the toolbar and the ad views. inflate builds the view tree
 * without a parent and passes it to bind. bind looks up thirteen IDs in a fixed order and stops at
 * the first one missing. It then casts each view it found to its field's type by position in the
 * array.
 */
package com.meta.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.meta.downloader.R;

import views.ViewBinder;

/**
 * View binding of R.layout.activity_user_profile (UserProfileActivity).
 */
public final class ActivityUserProfileBinding {

    public final LinearLayout root;
    public final AdView adView;
    public final FrameLayout adsSpaceBanner;
    public final MaterialTextView bioText;
    public final MaterialButton copyBio;
    public final MaterialTextView fullName;
    public final RecyclerView highlightItems;
    public final RecyclerView highlightsTray;
    public final ShapeableImageView profilePic;
    public final LinearProgressIndicator profileProgress;
    public final RecyclerView stories;
    public final MaterialTextView storiesText;
    public final MaterialToolbar toolBar;
    public final MaterialTextView userName;

    public ActivityUserProfileBinding(LinearLayout root, AdView adView, FrameLayout adsSpaceBanner,
                                      MaterialTextView bioText, MaterialButton copyBio,
                                      MaterialTextView fullName, RecyclerView highlightItems,
                                      RecyclerView highlightsTray, ShapeableImageView profilePic,
                                      LinearProgressIndicator profileProgress, RecyclerView stories,
                                      MaterialTextView storiesText, MaterialToolbar toolBar,
                                      MaterialTextView userName) {
        this.root = root;
        this.adView = adView;
        this.adsSpaceBanner = adsSpaceBanner;
        this.bioText = bioText;
        this.copyBio = copyBio;
        this.fullName = fullName;
        this.highlightItems = highlightItems;
        this.highlightsTray = highlightsTray;
        this.profilePic = profilePic;
        this.profileProgress = profileProgress;
        this.stories = stories;
        this.storiesText = storiesText;
        this.toolBar = toolBar;
        this.userName = userName;
    }

    /**
     * Inflates without a parent and leaves every lookup and check to bind.
     */
    public static ActivityUserProfileBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_user_profile, null, false));
    }

    /**
     * view must be the layout's root LinearLayout, because it is cast to one without a check when
     * the binding is built.
     */
    public static ActivityUserProfileBinding bind(View view) {
        // The order of this array is the contract with the constructor call below: index 0 is
        // adView, 3 is copyBio and 12 is userName, so adding or moving an ID means shifting every
        // later views[i] cast.
        int[] ids = {R.id.adView, R.id.adsSpaceBanner, R.id.bioText, R.id.copyBio, R.id.fullName,
                R.id.highlightItems, R.id.highlightsTray, R.id.profilePic, R.id.profileProgress,
                R.id.stories, R.id.storiesText, R.id.toolBar, R.id.userName};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The first ID not found ends the loop with an exception that names it by resource
            // name; for example, a missing bioText gives a message ending in
            // "com.meta.downloader:id/bioText".
            views[i] = ViewBinder.findChildView(view, ids[i]);
            if (views[i] == null)
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
        }
        // Each cast must match the view class in the layout, and a mismatch throws
        // ClassCastException here rather than the missing-view NullPointerException.
        return new ActivityUserProfileBinding((LinearLayout) view, (AdView) views[0],
                (FrameLayout) views[1], (MaterialTextView) views[2], (MaterialButton) views[3],
                (MaterialTextView) views[4], (RecyclerView) views[5], (RecyclerView) views[6],
                (ShapeableImageView) views[7], (LinearProgressIndicator) views[8],
                (RecyclerView) views[9], (MaterialTextView) views[10], (MaterialToolbar) views[11],
                (MaterialTextView) views[12]);
    }
}
