/*
 * A single callback class takes several roles on the Instagram screen, and the kind given at
 * construction chooses which branch runs inside accept, onChanged and onActivityResult. Tapping a
 * story tray entry marks it as selected and requests that user's reels. That stream maps the
 * response, then marks already-downloaded items with a kind 9 instance on a background thread, and
 * hands the list to a kind 10 instance on the main thread, which puts it in the view model's posts
 * LiveData. The LiveData observers (kind 3 for reels, the default kind for trays) then redraw the
 * adapters. The other kinds handle results for the tray fetch (5, 6), the post fetch (7, 8) and a
 * failed save (any unlisted kind, such as 11), and activity results from login or viewers.
 */
package downloader.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.meta.downloader.activities.PostActivity;
import com.meta.downloader.dto.InstaStatusReelsItem;
import com.meta.downloader.dto.InstaStatusTray;
import com.meta.downloader.dto.InstaStatusTrayItems;
import com.meta.downloader.fragments.InstaFragment;

import app.adapter.InstaReelsAdapter;
import app.adapter.InstaStatusTrayAdapter;
import app.download.FileHelper;
import app.net.ApiClients;
import app.net.InstaApi;
import errors.ReelsErrorHandler;
import app.storage.events.TrayMapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.stream.MalformedJsonException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.HttpException;

public final class InstaFragmentCallback implements
        ActivityResultCallback, InstaStatusTrayAdapter.TrayItemListener,
        Observer, Consumer, Function {
    private final int kind;
    private final InstaFragment fragment;
    public InstaFragmentCallback(final InstaFragment fragment, final int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.fragment = fragment;
                break;
        }
    }

    @Override
    public void onTrayItemClick(int position) {
        final InstaFragment fragment = this.fragment;
        // Tapping the row that is already selected does nothing, so repeated taps on one user do
        // not start another fetch.
        if (fragment.selectedPosition != position) {
            ((LinearProgressIndicator) fragment.binding.reelsProgress).show();
            final InstaStatusTrayItems items = fragment.trayAdapter.trayItems.get(position);
            final InstaStatusTrayAdapter adapter = fragment.trayAdapter;
            // The old selection is read before it is overwritten, so that row can be unhighlighted
            // and redrawn.
            final int previous = fragment.selectedPosition;
            // -1 means no row is selected. onChanged resets it whenever a new tray arrives.
            if (previous != -1) {
                adapter.trayItems.get(previous).setSelected(false);
                adapter.notifyItemChanged(previous);
            }
            adapter.trayItems.get(position).setSelected(true);
            adapter.notifyItemChanged(position);
            fragment.selectedPosition = position;
            final String userId = items.getUserId();
            final InstaApi api = ApiClients.createInstagramClient().create(InstaApi.class);
            // These puts change the fragment's shared header map; since the keys stay the same on
            // every tap, the map does not grow.
            fragment.headers.put("Accept-Language", "en-us");
            fragment.headers.put("Origin", "https://www.instagram.com");
            fragment.headers.put("Referer", "https://www.instagram.com");
            // The request is kept on the fragment as trayRequest, and its subscription is added to
            // the fragment's disposables.
            fragment.trayRequest = api.getReelsMedia(userId, fragment.headers);
            final Scheduler scheduler = Schedulers.io();
            fragment.disposables.add(fragment.trayRequest
                    .subscribeOn(scheduler)
                    .unsubscribeOn(scheduler)
                    .map(TrayMapper.w)
                    .subscribeOn(Schedulers.computation())
                    .map(new InstaFragmentCallback(fragment, 9))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InstaFragmentCallback(fragment, 10), ReelsErrorHandler.INSTANCE));
            // A line is logged at error level on every tap, even when nothing goes wrong.
            Log.e(fragment.tag, "user: " + items.getFullName());
        }
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 5: {
                final InstaFragment fragment = this.fragment;
                // Kind 5 gets the fetched tray; storing it in viewModel.stories is what makes the
                // tray observer redraw the tray list.
                final InstaStatusTray tray = (InstaStatusTray) o;
                ((LinearProgressIndicator) fragment.binding.trayProgress).setIndeterminate(false);
                ((LinearProgressIndicator) fragment.binding.trayProgress).setVisibility(View.GONE);
                fragment.viewModel.stories.setValue(tray);
                break;
            }
            case 6: {
                final InstaFragment fragment = this.fragment;
                Throwable e = (Throwable) o;
                Log.e(fragment.tag, "getUsersTray: ", e);
                // Only HTTP 500 logs the user out. Other HTTP codes are just logged, while an
                // MalformedJsonException always logs out.
                if (e instanceof HttpException) {
                    Log.e(fragment.tag, "It is http Exception with code " + ((HttpException) e).code());
                    if (((HttpException) e).code() == 500) {
                        fragment.logout();
                    }
                } else if (e instanceof MalformedJsonException) {
                    Log.e(fragment.tag, "It also indicates we are getting html instead of json, so user may be logged out ");
                    fragment.logout();
                }
                ((LinearProgressIndicator) fragment.binding.trayProgress).setVisibility(View.GONE);
                break;
            }
            case 7: {
                final InstaFragment fragment = this.fragment;
                // Kind 7 receives the list of items that PostParser produced and passes it to
                // PostActivity as the insta_posts extra.
                ArrayList list = (ArrayList) o;
                ((LinearProgressIndicator) fragment.binding.postProgress).setVisibility(View.GONE);
                final Intent intent = new Intent(fragment.requireActivity(), PostActivity.class);
                intent.putExtra("insta_posts", list);
                fragment.resultLauncher.launch(intent, null);
                break;
            }
            case 8: {
                final InstaFragment fragment = this.fragment;
                final Throwable e = (Throwable) o;
                Log.e(fragment.tag, "fetch post error: ", e);
                ((LinearProgressIndicator) fragment.binding.postProgress).setVisibility(View.GONE);
                ((TextInputLayout) fragment.binding.urlLayout).setErrorEnabled(true);
                ((TextInputLayout) fragment.binding.urlLayout).setError((fragment.cookies != null && !(fragment.cookies.isEmpty())) ?
                        "Please Follow the page to download the item" : "It is a private page post, please login to download the private posts");
                break;
            }
            case 10: {
                final InstaFragment fragment = this.fragment;
                // Kind 10 receives the reels that the kind 9 step has already flagged, and
                // publishing them to viewModel.posts triggers the reels observer.
                ArrayList<InstaStatusReelsItem> reels = (ArrayList<InstaStatusReelsItem>) o;
                fragment.viewModel.posts.setValue(reels);
                break;
            }
            default: {
                final InstaFragment fragment = this.fragment;
                final Throwable e = (Throwable) o;
                Log.e(fragment.tag, "downloadFile: ", e);
                // Any unlisted kind handles a failed save, such as kind 11 from onSaveClick;
                // setting showPosts back to true lets the next save click start a download again.
                fragment.showPosts = true;
                break;
            }
        }
    }

    @Override
    public Object apply(Object o) {
        final InstaFragment fragment = this.fragment;
        final ArrayList<InstaStatusReelsItem> items = (ArrayList<InstaStatusReelsItem>) o;
        // The listing is also kept in fragment.pendingUrls, so the fragment keeps the latest
        // snapshot of downloaded files.
        fragment.pendingUrls = FileHelper.listDownloadedFiles("Instagram");
        for (InstaStatusReelsItem i : items) {
            if (fragment.pendingUrls.contains(i.getFilePath())) {
                i.setDownloaded(true);
            }
        }
        return items;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            // Kind 3 observes the reels list: it hides the reels progress bar, swaps in the new
            // items and then applies any deletions recorded elsewhere.
            case 3: {
                final InstaFragment fragment = this.fragment;
                final ArrayList<InstaStatusReelsItem> items = (ArrayList<InstaStatusReelsItem>) o;
                ((LinearProgressIndicator) fragment.binding.reelsProgress).hide();
                Log.e(fragment.tag, "Items: " + items.size());
                fragment.postAdapter.items = items;
                fragment.postAdapter.notifyDataSetChanged();
                final Set<String> set = fragment.prefs.getStringSet("deletedItemsSet", new HashSet<>());
                if (!set.isEmpty()) {
                    final InstaReelsAdapter adapter = fragment.postAdapter;
                    if (!set.isEmpty()) {
                        // Items deleted elsewhere are no longer marked as downloaded
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            // Matching uses the full file path; for example, if the set holds the
                            // path of the item at index 4, that item alone is set back to not
                            // downloaded.
                            if (set.contains(adapter.items.get(i).getFilePath())) {
                                adapter.setDownloaded(i, false);
                            }
                        }
                    }
                    // Writing null removes the key, so each recorded deletion is applied only
                    // once.
                    fragment.prefs.edit().putStringSet("deletedItemsSet", null).apply();
                }
                break;
            }
            default: {
                final InstaFragment fragment = this.fragment;
                InstaStatusTray tray = (InstaStatusTray) o;
                // The selection is reset before the rows are replaced, since an old index may not
                // refer to the same user in the new tray.
                fragment.selectedPosition = -1;
                // A null tray shows an empty list instead of failing.
                if (tray != null) {
                    Log.e(fragment.tag, "Tray: " + tray.getInstaStatusReelsArrayList().size());
                    fragment.trayAdapter.trayItems = tray.getInstaStatusReelsArrayList();
                    fragment.trayAdapter.notifyDataSetChanged();
                } else {
                    fragment.trayAdapter.trayItems = new ArrayList<>();
                    fragment.trayAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(Object o) {
        switch (kind) {
            // Kind 0 acts only on an OK result that carries data; a cancelled login or viewer
            // changes nothing.
            case 0: {
                final InstaFragment fragment = this.fragment;
                final ActivityResult result = (ActivityResult) o;
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    ((LinearProgressIndicator) fragment.binding.trayProgress).setVisibility(View.GONE);
                    final Intent data = result.getData();
                    final boolean isLoggedIn = data.getBooleanExtra("isLoggedIn", false);
                    // The isFromWebView extra tells a login result apart from a viewer result;
                    // stories are reloaded only when the login reports success.
                    if (data.getBooleanExtra("isFromWebView", false)) {
                        //It means we came from web login
                        if (isLoggedIn) {
                            fragment.loadStories();
                        }
                    } else {
                        //It means we came back from the item viewer
                        final boolean isDownloaded = data.getBooleanExtra("isDownloaded", false);
                        // When adapterPos is missing it falls back to 0, so the first item's
                        // download state would be updated.
                        final int adapterPos = data.getIntExtra("adapterPos", 0);
                        fragment.postAdapter.setDownloaded(adapterPos, isDownloaded);
                    }
                }
                break;
            }
            default:
                final InstaFragment fragment = this.fragment;
                final ActivityResult result = (ActivityResult) o;
                // Other kinds show an interstitial ad whatever the result code is.
                fragment.showInterstitialAd();
                break;
        }
    }
}
