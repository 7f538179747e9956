/*
 * Inflates the WhatsApp screen and binds its ad banner, the navigation host container, the row
 * that opens WhatsApp, the toggle group of social buttons and the toolbar. Each view is looked up
 * in turn inside nested null checks. id always holds the ID being looked for, so when any lookup
 * fails, the single throw at the end can name it.
 */
package com.meta.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.meta.downloader.R;

import views.ViewBinder;

/** View binding of activity_whatsapp (WhatsappActivity). */
public final class ActivityWhatsappBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final FragmentContainerView navHostFragment;
    public final LinearLayout openWhatsapp;
    public final MaterialButtonToggleGroup socialBar;
    public final MaterialToolbar toolbar;

    public ActivityWhatsappBinding(ConstraintLayout root, AdView adView, FragmentContainerView navHostFragment,
                                   LinearLayout openWhatsapp, MaterialButtonToggleGroup socialBar,
                                   MaterialToolbar toolbar) {
        this.root = root;
        this.adView = adView;
        this.navHostFragment = navHostFragment;
        this.openWhatsapp = openWhatsapp;
        this.socialBar = socialBar;
        this.toolbar = toolbar;
    }

    public static ActivityWhatsappBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_whatsapp, null, false);
        // id is reassigned before each lookup so that it names the current view when the chain
        // breaks; the field adView comes from R.id.adBanner and socialBar from R.id.toggleGroup.
        int id = R.id.adBanner;
        AdView adView = (AdView) ViewBinder.findChildView(root, id);
        if (adView != null) {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHost = (FragmentContainerView) ViewBinder.findChildView(root, id);
            if (navHost != null) {
                id = R.id.openWhatsapp;
                LinearLayout openWhatsapp = (LinearLayout) ViewBinder.findChildView(root, id);
                if (openWhatsapp != null) {
                    id = R.id.toggleGroup;
                    MaterialButtonToggleGroup socialBar = (MaterialButtonToggleGroup) ViewBinder.findChildView(root, id);
                    if (socialBar != null) {
                        id = R.id.toolBar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildView(root, id);
                        if (toolbar != null) {
                            // root is cast to ConstraintLayout, so the layout's top element must
                            // be one.
                            return new ActivityWhatsappBinding((ConstraintLayout) root, adView, navHost,
                                    openWhatsapp, socialBar, toolbar);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if openWhatsapp is missing, id is
        // still R.id.openWhatsapp and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
