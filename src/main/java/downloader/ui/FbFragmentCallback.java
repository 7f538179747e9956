/*
 * Receives the Facebook post pipeline's outputs on the fragment: parsed post lists, download and
 * parse failures, and results returned from launched activities. Which branch runs in accept and
 * onActivityResult depends on kind, while onChanged renders a post list the same way for any kind.
 * It sizes the grid, binds the adapter, reconciles deletions recorded in shared preferences and
 * shows the first post's publisher logo and title.
 */
package downloader.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DownloadPostAdapter;
import app.download.FileHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.meta.downloader.R;
import com.meta.downloader.dto.FbPost;
import com.meta.downloader.fragments.FbFragment;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Role chosen by kind. As a Consumer, kind 3 records a download failure, kind 4 receives parsed
 * posts, and any other kind handles a parse error. As an activity result callback, kind 0 handles
 * the permission result.
 */
public final class FbFragmentCallback implements ActivityResultCallback, Observer, Consumer {
    public final int kind;
    public final FbFragment fragment;

    public FbFragmentCallback(FbFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 3: {
                Throwable error = (Throwable) value;
                Log.e(fragment.TAG, "downloadFile: ", error);
                // The failure is logged, and the next download may start.
                fragment.downloadEnabled = true;
                break;
            }
            case 4: {
                ArrayList list = (ArrayList) value;
                fragment.binding.progressIndicator.setVisibility(View.GONE);
                // LiveData.setValue must run on the main thread; FbClickListener's chain observes
                // on the main thread before reaching here.
                fragment.viewModel.posts.setValue(list);
                break;
            }
            default: {
                Throwable error = (Throwable) value;
                Log.e("Fb post", "setPostsLinkView: ", error);
                // The progress bar is hidden on both outcomes, success above and failure here;
                // otherwise it would stay visible after a failed parse.
                fragment.binding.progressIndicator.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        ArrayList list = (ArrayList) value;
        Log.i("Data", "Size: " + list.size());
        // An empty list leaves the grid, publisher logo and title as they were.
        if (!list.isEmpty()) {
            FbPost post = (FbPost) list.get(0);
            // Three or more posts use two columns, and one or two posts use one; for example, two
            // posts give span count 1.
            if (list.size() > 2) {
                fragment.layoutManager.setSpanCount(2);
            } else {
                fragment.layoutManager.setSpanCount(1);
            }
            ((RecyclerView) fragment.binding.recyclerView).setLayoutManager(fragment.layoutManager);
            DownloadPostAdapter adapter = fragment.adapter;
            adapter.items = list;
            adapter.notifyDataSetChanged();
            // Holds the names that DownloaderResultHandler stores under this key; they are matched
            // below against each post link's last path segment.
            Set<String> stringSet = fragment.prefs.getStringSet("deletedItemsSet", new HashSet<>());
            if (!stringSet.isEmpty()) {
                DownloadPostAdapter postAdapter = fragment.adapter;
                if (!stringSet.isEmpty()) {
                    // Items deleted elsewhere are marked as no longer downloaded
                    for (int i = 0; i < postAdapter.getItemCount(); i++) {
                        // For example, a stored name equal to the final segment of a post's link
                        // resets that row to not downloaded.
                        if (stringSet.contains(FileHelper.lastPathSegment(postAdapter.items.get(i).getLink()))) {
                            postAdapter.setDownloaded(i, false);
                        }
                    }
                }
                // Putting null removes the key, so each recorded deletion is applied once.
                fragment.prefs.edit().putStringSet("deletedItemsSet", null).apply();
            }
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(fragment)
                    .load(post.getPublisherLogo()).fallback(R.drawable.ic_user)).error(R.drawable.ic_user)).centerCrop())
                    .into((ShapeableImageView) fragment.binding.publisherLogo);
            ((MaterialTextView) fragment.binding.publisherTitle).setText(post.getPublisherTitle());
        }
    }

    @Override
    public void onActivityResult(Object value) {
        switch (kind) {
            case 0:
                fragment.showInterstitialAd();
                break;
            default:
                ActivityResult result = (ActivityResult) value;
                // -1 is Activity.RESULT_OK
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        boolean isDownloaded = data.getBooleanExtra("isDownloaded", false);
                        // Missing extras default to position 0 and not downloaded, so an empty
                        // result intent marks the first row as not downloaded.
                        int position = data.getIntExtra("adapterPos", 0);
                        fragment.adapter.setDownloaded(position, isDownloaded);
                    }
                }
                break;
        }
    }
}
