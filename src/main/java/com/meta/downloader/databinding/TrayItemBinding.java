/*
 * Inflates one tray row and binds its avatar, title and indicator view. It checks the three
 * lookups in order and throws with the name of the first one missing; the row root is a
 * LinearLayout.
 */
package com.meta.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.meta.downloader.R;

import views.ViewBinder;

/** View binding of the layout tray_item: one row of a story or highlights tray. */
public final class TrayItemBinding {
    public final LinearLayout root;
    public final ShapeableImageView avatarImage;
    public final MaterialTextView titleText;
    /** Shown under rows that are not selected. */
    public final View indicatorView;

    public TrayItemBinding(LinearLayout root, ShapeableImageView avatarImage, MaterialTextView titleText,
                           View indicatorView) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.indicatorView = indicatorView;
    }

    public static TrayItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the row itself is returned; attaching, when asked for, is a
        // plain addView that needs a non-null parent.
        View view = inflater.inflate(R.layout.tray_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id = R.id.avatarImage;
        ShapeableImageView avatarImage = (ShapeableImageView) ViewBinder.findChildView(view, id);
        if (avatarImage != null) {
            id = R.id.titleText;
            MaterialTextView titleText = (MaterialTextView) ViewBinder.findChildView(view, id);
            if (titleText != null) {
                id = R.id.indicatorView;
                // indicatorView is kept as a plain View, so any view class in the layout satisfies
                // this lookup; only its presence is checked.
                View indicatorView = ViewBinder.findChildView(view, id);
                if (indicatorView != null) {
                    return new TrayItemBinding((LinearLayout) view, avatarImage, titleText, indicatorView);
                }
            }
        }
        // Reached only if a lookup returned null, and id names that lookup; for example, it is
        // R.id.titleText when the avatar exists but the title does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
