/*
 * Plain holder of the activity_fb views, so FbActivity can reach each one through a field instead
 * of looking it up again. The constructor only stores what it is given: it inflates nothing and
 * checks nothing for null. Callers must therefore pass views already found in the inflated layout.
 * The fields are public and final, so a binding never changes after it is built.
 */
package com.meta.downloader.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * View binding of activity_fb (FbActivity), built from the views FbActivity looks up. type tells
 * the layout variants apart; FbActivity passes 0.
 */
public final class ActivityFbBinding {
    public final ConstraintLayout root;
    /** adBanner: the banner that AdInitListener loads. */
    public final AdView adView;
    public final FrameLayout adsSpaceBanner;
    public final MaterialButton downloads;
    public final MaterialButton fb;
    public final FragmentContainerView navHostFragment;
    public final LinearLayout openFbApp;
    /** toggleGroup: the bar of destination buttons. */
    public final MaterialButtonToggleGroup socialBar;
    public final MaterialToolbar toolbar;
    public final int type;

    /**
     * Parameter names follow the layout ids, while the fields use the names the callers read:
     * adBanner becomes adView, toggleGroup becomes socialBar and toolBar becomes toolbar.
     */
    public ActivityFbBinding(ConstraintLayout root, AdView adBanner, FrameLayout adsSpaceBanner,
                             MaterialButton downloads, MaterialButton fb, FragmentContainerView navHostFragment,
                             LinearLayout openFbApp, MaterialButtonToggleGroup toggleGroup, MaterialToolbar toolBar,
                             int type) {
        this.root = root;
        this.adView = adBanner;
        this.adsSpaceBanner = adsSpaceBanner;
        this.downloads = downloads;
        this.fb = fb;
        this.navHostFragment = navHostFragment;
        this.openFbApp = openFbApp;
        this.socialBar = toggleGroup;
        this.toolbar = toolBar;
        this.type = type;
    }
}
