/*
 * Updates the WhatsApp status list when its LiveData changes and when a viewer activity returns a
 * result. An empty list shows the empty animation and hides the list. A non-empty list first
 * resets the download state of any item recorded as deleted, then hides the animation and shows
 * the new items. A viewer result changes the download flag of the one row it names.
 */
package downloader.ui;

import android.app.Activity;
import android.view.View;

import com.meta.downloader.fragments.WhatsappFragment;

import app.adapter.WhatsappStatusAdapter;
import app.download.FileHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class WhatsappFragmentCallback implements androidx.activity.result.ActivityResultCallback, androidx.lifecycle.Observer {
    private final WhatsappFragment fragment;

    public WhatsappFragmentCallback(WhatsappFragment fragment, int onDataLoadedId) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object list) {
        final WhatsappFragment fragment = this.fragment;
        final ArrayList items = (ArrayList) list;
        if (items.isEmpty()) {
            fragment.binding.emptyAnimation.setVisibility(View.VISIBLE);
            fragment.binding.statusRecycler.setVisibility(View.GONE);
            fragment.binding.emptyAnimation.playAnimation();
        } else {
            // Deleted entries are compared with the last path segment of each item, not the full
            // path, so a set holding "a.jpg" matches an item whose path ends in /a.jpg.
            final Set<String> set = fragment.prefs.getStringSet("deletedItemsSet", new HashSet<>());
            if (!set.isEmpty()) {
                final WhatsappStatusAdapter adapter = fragment.statusAdapter;
                if (!set.isEmpty()) {
                    // Items deleted elsewhere are no longer marked as downloaded
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (set.contains(FileHelper.lastPathSegment(adapter.items.get(i).getPath()))) {
                            adapter.updateDownloadState(i, false);
                        }
                    }
                }
                // Writing null removes the stored set, so recorded deletions are applied once.
                fragment.prefs.edit().putStringSet("deletedItemsSet", null).apply();
            }
            fragment.binding.emptyAnimation.pauseAnimation();
            fragment.binding.emptyAnimation.setVisibility(View.GONE);
            fragment.binding.statusRecycler.setVisibility(View.VISIBLE);
            // The adapter's item list is replaced, and the whole list is redrawn.
            fragment.statusAdapter.items = items;
            fragment.statusAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(Object result) {
        final WhatsappFragment fragment = this.fragment;
        final androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        // Only an OK result with data is applied; adapterPos falls back to 0 when it is missing.
        if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            final boolean isDownloaded = activityResult.getData().getBooleanExtra("isDownloaded", false);
            final int adapterPos = activityResult.getData().getIntExtra("adapterPos", 0);
            fragment.statusAdapter.updateDownloadState(adapterPos, isDownloaded);
        }
    }

}
