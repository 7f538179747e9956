/*
 * Watches a view group and sets center-crop scaling on each ImageView added to it; other children
 * and removals are left alone.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class CenterCropHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    /**
     * The activity argument is accepted but not stored.
     */
    public CenterCropHierarchyListener(com.meta.downloader.MainActivity activity) { }

    @Override
    public void onChildViewAdded(final View parent, final View child) {
        if (child instanceof ImageView) {
            ((ImageView)child).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) { }
}
