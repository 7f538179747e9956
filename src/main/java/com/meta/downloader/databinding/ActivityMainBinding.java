/*
 * Inflates the main menu layout and looks up its buttons and ad views once, so callers reach them
 * through final fields. The only way to build it is the static inflate, which hands the inflated
 * root to the private constructor.
 */
package com.meta.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.meta.downloader.R;

/**
 * View binding of R.layout.activity_main.
 */
public final class ActivityMainBinding {
    public final LinearLayout root;
    public final MaterialButton instagram;
    public final MaterialButton facebook;
    public final MaterialButton whatsapp;
    public final MaterialButton gallery;
    public final MaterialButton settings;
    public final MaterialButton promo;
    public final FrameLayout adContainer;
    public final View adPlaceholder;
    public final AdView adView;

    /**
     * Each view is found under the root with findViewById, and no ID is checked here, so a field
     * is null if the layout lacks that ID.
     */
    private ActivityMainBinding(LinearLayout root) {
        this.root = root;
        instagram = root.findViewById(R.id.instagram);
        facebook = root.findViewById(R.id.facebook);
        whatsapp = root.findViewById(R.id.whatsapp);
        gallery = root.findViewById(R.id.gallery);
        settings = root.findViewById(R.id.settings);
        promo = root.findViewById(R.id.promo);
        adContainer = root.findViewById(R.id.adContainer);
        adPlaceholder = root.findViewById(R.id.adPlaceholder);
        adView = root.findViewById(R.id.adView);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, then casts the root to LinearLayout,
        // so the layout's top element must be a LinearLayout or a ClassCastException follows.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
