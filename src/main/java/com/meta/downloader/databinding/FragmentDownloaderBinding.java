/*
 * Inflates the file-list fragment and binds its RecyclerView and the Lottie animation beside it.
 * It checks each lookup in order and throws with the name of the first missing ID.
 */
package com.meta.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.meta.downloader.R;

import views.ViewBinder;

/**
 * View binding of fragment_downloader, the file list that DownloaderFragment and WhatsappFragment
 * share: the list and the animation shown when the list is empty.
 */
public final class FragmentDownloaderBinding {
    public final ConstraintLayout root;
    public final RecyclerView statusRecycler;
    public final LottieAnimationView emptyAnimation;

    public FragmentDownloaderBinding(ConstraintLayout root, RecyclerView statusRecycler, LottieAnimationView emptyAnimation) {
        this.root = root;
        this.statusRecycler = statusRecycler;
        this.emptyAnimation = emptyAnimation;
    }

    /** Inflates fragment_downloader and binds it. */
    public static FragmentDownloaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false so that the layout's own root comes back
        // rather than the parent; parent only lends layout params, and any attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.fragment_downloader, parent, false);
        // When attachToParent is true, parent must not be null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.statusRecycler;
        RecyclerView list = (RecyclerView) ViewBinder.findChildView(root, id);
        if (list != null) {
            id = R.id.emptyAnimation;
            LottieAnimationView animation = (LottieAnimationView) ViewBinder.findChildView(root, id);
            if (animation != null) {
                return new FragmentDownloaderBinding((ConstraintLayout) root, list, animation);
            }
        }
        // Reached only if a lookup failed, and id then names that view, for example
        // R.id.emptyAnimation when the list exists but the animation does not. If attachToParent
        // was true, the view has already been added to parent by this point.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
