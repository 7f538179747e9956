/*
 * LiveData observer that replaces the pager adapter's items with each new list, pairs them with
 * the view model's video flags, and then redraws the adapter.
 */
package app.ui.listeners;

import com.meta.downloader.activities.ViewPagerActivity;

import app.adapter.ViewPagerAdapter;

import java.util.ArrayList;

public final class ViewPagerDataObserver implements ViewPagerAdapter.OnItemListener, androidx.lifecycle.Observer {
    public final ViewPagerActivity activity;

    /**
     * The kind argument is ignored.
     */
    public ViewPagerDataObserver(ViewPagerActivity act, int kind) {
        activity = act;
    }

    @Override
    public void onChanged(Object value) {
        ArrayList list = (ArrayList) value;
        ViewPagerAdapter adapter = activity.pagerAdapter;
        ArrayList<Boolean> hasVideo = activity.ViewImageModel.getHasVideo();
        // Both fields are replaced before the notify call, so the redraw sees the new items and
        // flags together.
        adapter.items = list;
        adapter.hasVideo = hasVideo;
        // notify the adapter's observers that the data set changed
        adapter.notifyDataSetChanged();
    }

}
