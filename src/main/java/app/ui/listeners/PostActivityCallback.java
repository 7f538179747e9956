/*
 * Serves several PostActivity callbacks at once: an RxJava Consumer, an activity-result callback
 * and a LiveData Observer, with kind choosing the branch where a method has more than one. As a
 * Consumer, kind 0 takes the loaded post list, hides the loading and error views, and publishes
 * the list to the view model's posts. Every other kind treats its argument as a download error. As
 * an Observer, onChanged copies each list into the adapter and titles the toolbar, whatever the
 * kind. As a result callback, kind 1 shows an interstitial ad and any other kind applies a
 * returned download flag to one adapter row.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.meta.downloader.activities.PostActivity;
import com.meta.downloader.dto.instapost.InstaPostItem;
import app.adapter.InstaPostAdapter;

import java.util.ArrayList;
import java.util.Objects;

public final class PostActivityCallback implements io.reactivex.rxjava3.functions.Consumer, androidx.activity.result.ActivityResultCallback, androidx.lifecycle.Observer {
    /**
     * Because accept casts by kind, a kind 0 instance must receive a post list and any other kind
     * a Throwable.
     */
    public final int kind;

    public final PostActivity activity;

    public PostActivityCallback(PostActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        switch (this.kind) {
            case 0: {
                ArrayList<InstaPostItem> list = (ArrayList<InstaPostItem>) o;
                ((LinearProgressIndicator) this.activity.binding.postProgress).setVisibility(8);
                ((LottieAnimationView) this.activity.binding.lottieAnimation).pauseAnimation();
                ((LottieAnimationView) this.activity.binding.lottieAnimation).setVisibility(8);
                ((MaterialTextView) this.activity.binding.errorText).setVisibility(8);
                // LiveData.setValue must be called on the main thread, so the Rx chain feeding
                // kind 0 has to deliver there; observers of posts then receive the list.
                this.activity.viewModel.posts.setValue(list);
                break;
            }
            // Case 4 does the same as the default: it logs under the activity's tag and sets
            // canDownload back to true so another download can be attempted.
            case 4: {
                Throwable throwable = (Throwable) o;
                Log.e(this.activity.tag, "downloadFile: ", throwable);
                this.activity.canDownload = true;
                break;
            }
            default: {
                Throwable throwable = (Throwable) o;
                Log.e(this.activity.tag, "downloadFile: ", throwable);
                this.activity.canDownload = true;
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        ArrayList<InstaPostItem> list = (ArrayList<InstaPostItem>) value;
        InstaPostAdapter adapter = this.activity.adapter;
        // The adapter keeps this same list object rather than a copy, so later changes to the list
        // appear only after another notify.
        adapter.items = list;
        // No per-item diff is computed, so every row is rebound.
        adapter.notifyDataSetChanged();
        // The title comes from the first post's user, so an empty list leaves it as it is.
        if (list != null && !list.isEmpty()) {
            ((MaterialToolbar) this.activity.binding.toolBar).setTitle(list.get(0).getUser().getUserName());
        }
    }

    @Override
    public void onActivityResult(Object o) {
        switch (this.kind) {
            case 1: {
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
                int DEFAULT_FLAG = PostActivity.DEFAULT_FLAG;
                this.activity.showInterstitialAd();
                break;
            }
            default: {
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
                int DEFAULT_FLAG = PostActivity.DEFAULT_FLAG;
                PostActivity post = this.activity;
                Objects.requireNonNull(post);
                // Cancelled or other result codes, and a null Intent, leave the adapter unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        boolean isDownloaded = intent.getBooleanExtra("isDownloaded", false);
                        // A missing adapterPos extra falls back to 0, so a result without it marks
                        // the first row.
                        int adapterPos = intent.getIntExtra("adapterPos", 0);
                        post.adapter.setDownloaded(adapterPos, isDownloaded);
                    }
                }
            }
        }
    }
}
