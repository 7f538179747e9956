/*
 * Inflates the settings layout and keeps its toolbar, the frame that holds the settings content
 * and the ad banner, with a LinearLayout as the root.
 */
package com.meta.downloader.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.meta.downloader.R;

/** View binding of layout activity_settings (SettingsActivity). */
public final class ActivitySettingsBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final FrameLayout settings;
    public final AdView adView;

    public ActivitySettingsBinding(LinearLayout root, MaterialToolbar toolbar, FrameLayout settings, AdView adView) {
        this.root = root;
        this.toolbar = toolbar;
        this.settings = settings;
        this.adView = adView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_settings, null, false);
        // The lookups use findViewById with no null checks; the field toolbar comes from
        // R.id.topAppBar and adView from R.id.adBanner, so renaming those IDs in the layout leaves
        // the fields null instead of failing here.
        return new ActivitySettingsBinding(root, root.findViewById(R.id.topAppBar), root.findViewById(R.id.settings),
                root.findViewById(R.id.adBanner));
    }
}
