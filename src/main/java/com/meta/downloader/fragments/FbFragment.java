/*
 * Takes a post URL typed or pasted into a text field and shows the fetched posts from an
 * activity-scoped GenericViewModel in a list. The user can save, open, share or delete each post's
 * media file. onCreateView finds the view tree by hand and wraps it in FragmentFbBinding, and
 * onViewCreated then wires the view model, launchers, adapter listener, URL field and buttons.
 * Most reactions go to helper classes that receive this fragment and a numeric code. Saving runs
 * DownloadUtils.observeDownload off the main thread and passes its result to FbDownloadConsumer,
 * while downloadEnabled and deleteEnabled block new saves or dialogs while cleared.
 */
package com.meta.downloader.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.meta.downloader.R;
import com.meta.downloader.dto.FbPost;
import com.meta.downloader.ui.ImageActivity;
import com.meta.downloader.ui.VideoActivity;
import com.meta.downloader.viewmodels.GenericViewModel;

import com.meta.downloader.databinding.FragmentFbBinding;

import app.ads.AdRequestFactory;

import app.adapter.DownloadPostAdapter;
import app.adapter.InstaReelsAdapter;

import app.download.DownloadUtils;
import app.download.FileHelper;

import downloader.ui.FbDownloadConsumer;

import app.ui.listeners.ClickFlagListener;
import app.ui.listeners.DeleteClickListener;

import downloader.ui.EditorActionListener;
import downloader.ui.FbClickListener;
import downloader.ui.FbFragmentBase;
import downloader.ui.FbFragmentCallback;
import downloader.ui.FbTextSetter;
import downloader.ui.FbUrlTextWatcher;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.util.Iterator;

import androidx.activity.result.contract.ActivityResultContracts;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import views.ViewBinder;

public class FbFragment extends FbFragmentBase {

    public static final int DEFAULT_VALUE;

    /**
     * Looks up each required child in order and records its id in i. The first lookup that returns
     * null ends the chain, and the exception names that id; for example, a layout without the
     * progress bar fails naming R.id.postProgress. The binding is built only when all ten views
     * are found, and the root must be a NestedScrollView or the casts fail.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_fb, container, false);
        int i = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewBinder.findChildView(root, i);
        if (card != null) {
            i = R.id.downloadPost;
            MaterialButton downloadPost = (MaterialButton) ViewBinder.findChildView(root, i);
            if (downloadPost != null) {
                i = R.id.fragmentLayout;
                LinearLayout fragmentLayout = (LinearLayout) ViewBinder.findChildView(root, i);
                if (fragmentLayout != null) {
                    i = R.id.pasteUrl;
                    MaterialButton pasteUrl = (MaterialButton) ViewBinder.findChildView(root, i);
                    if (pasteUrl != null) {
                        i = R.id.postProgress;
                        LinearProgressIndicator postProgress = (LinearProgressIndicator) ViewBinder.findChildView(root, i);
                        if (postProgress != null) {
                            i = R.id.posts;
                            RecyclerView posts = (RecyclerView) ViewBinder.findChildView(root, i);
                            if (posts != null) {
                                i = R.id.profilePic;
                                ShapeableImageView profilePic = (ShapeableImageView) ViewBinder.findChildView(root, i);
                                if (profilePic != null) {
                                    i = R.id.urlField;
                                    TextInputEditText urlField = (TextInputEditText) ViewBinder.findChildView(root, i);
                                    if (urlField != null) {
                                        i = R.id.urlOutlineField;
                                        TextInputLayout urlOutlineField = (TextInputLayout) ViewBinder.findChildView(root, i);
                                        if (urlOutlineField != null) {
                                            i = R.id.userName;
                                            MaterialTextView userName = (MaterialTextView) ViewBinder.findChildView(root, i);
                                            if (userName != null) {
                                                binding = new FragmentFbBinding(
                                                        (NestedScrollView) root,
                                                        card,
                                                        downloadPost,
                                                        fragmentLayout, pasteUrl,
                                                        postProgress, posts, profilePic,
                                                        urlField, urlOutlineField, userName
                                                );
                                                return (NestedScrollView) root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; i still holds the id of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        // A new container each time the view is created, and every download subscription is added
        // to it.
        disposables = new CompositeDisposable();

        // Scoped to the hosting activity, not to this fragment, so the posts outlive this
        // fragment's view. Anything else in the activity that asks the same provider for
        // GenericViewModel shares them.
        viewModel = new ViewModelProvider(requireActivity()).get(GenericViewModel.class);
        prefs = requireActivity().getSharedPreferences(getString(R.string.instaPref), Context.MODE_PRIVATE);
        // Share results go to FbFragmentCallback code 0 and viewer results to code 1. Both
        // launchers are registered before the fragment starts, as the activity-result API
        // requires.
        shareLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FbFragmentCallback(this, 0));

        viewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FbFragmentCallback(this, 1));
        loadInterstitialAd();
        savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Meta Downloader" + File.separator + "Facebook";
        layoutManager = new GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false);
        adapter = new DownloadPostAdapter();
        // Each action looks up the post by adapter position in adapter.items and derives the local
        // name from the post link with FileHelper.lastPathSegment. Because of this, save, share,
        // open and delete all refer to the same file name.
        adapter.listener = new ItemCallback() {
            @Override
            public void onDownloadClick(int pos) {
                // Shares the downloaded copy under savePath, not the link, so a share target can
                // read it only if the file has been saved there. The MIME type comes from the
                // post's isVideo flag.
                FbPost reelsModel = adapter.items.get(pos);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                String fileName = FileHelper.lastPathSegment(reelsModel.getLink());
                boolean isVideo = reelsModel.isVideo();
                File fileWithinMyDir = new File(savePath + File.separator + fileName);
                Uri contentUri = FileProvider.getUriForFile(requireActivity(),
                        "com.meta.downloader", fileWithinMyDir);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shared_text));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType(isVideo ? "video/*" : "image/*");
                Intent chooser = Intent.createChooser(shareIntent, String.format("Share %s using", isVideo ? "Video" : "Image"));
                // Grants read permission on the URI to each package the query returns, on top of
                // the flag on the intent.
                Iterator<ResolveInfo> iterator = requireActivity().getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    ResolveInfo resolveInfo = iterator.next();
                    String packageName = resolveInfo.activityInfo.packageName;
                    requireActivity().grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                shareLauncher.launch(chooser, null);

            }

            @Override
            public void onDeleteClick(int pos) {
                // Only one confirmation dialog at a time. The file name is worked out first so
                // that the Delete handler receives both the name and the position.
                if (deleteEnabled) {
                    deleteEnabled = false;
                    String fileName = FileHelper.lastPathSegment(adapter.items.get(pos).getLink());
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
                    // Back presses and outside taps can't close it, so it ends only through Delete
                    // or Cancel.
                    builder.setCancelable(false);
                    AlertDialog.Builder dialog = builder.setTitle("Are you sure?");
                    // Delete and Cancel buttons
                    dialog.setPositiveButton("Delete", new DeleteClickListener(this, fileName, pos));
                    dialog.setNegativeButton("Cancel", new ClickFlagListener(this));
                    dialog.show();
                }

            }

            @Override
            public void onItemLongClick(int pos) {
                Log.i(TAG, "onLongClick: " + pos);
            }

            @Override
            public void onItemClick(int pos) {
                FbPost fbPost = adapter.items.get(pos);
                String fileName = FileHelper.lastPathSegment(fbPost.getLink());

                Intent intent;
                // Unlike the downloads list, the viewer is chosen from the post's own isVideo
                // flag, not from the file name.
                if (fbPost.isVideo()) {
                    intent = new Intent(requireActivity(), VideoActivity.class);
                } else {
                    intent = new Intent(requireActivity(), ImageActivity.class);
                }
                intent.putExtra("download_url", fbPost.getLink());
                intent.putExtra("folderName", "Facebook");
                intent.putExtra("savedPath", fileName);
                intent.putExtra("isDownloaded", fbPost.isDownloaded());
                intent.putExtra("adapterPos", pos);
                viewLauncher.launch(intent, null);
            }

            @Override
            public void onSaveClick(int pos) {
                // Ignores save taps while the flag is cleared. It is cleared here before
                // subscribing, and nothing in this class sets it back, so the result handlers
                // decide when saving works again.
                if (downloadEnabled) {
                    FbPost post = adapter.items.get(pos);
                    String fileName = FileHelper.lastPathSegment(post.getLink());
                    String link = post.getLink();
                    downloadEnabled = false;
                    showSnackbar("Downloading...", false);
                    Observable<Boolean> download = DownloadUtils.observeDownload(link, fileName,
                            getString(R.string.app_name), "Facebook", false);
                    // The download is subscribed and disposed on the io scheduler. Of the two
                    // observeOn calls, the later one decides where the subscriber runs, so
                    // FbDownloadConsumer (given the position) and the error handler, code 3, both
                    // run on the main thread.
                    Scheduler scheduler = Schedulers.io();
                    disposables.add(download.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FbDownloadConsumer(FbFragment.this, pos), new FbFragmentCallback(FbFragment.this, 3)));
                }
            }
        };


        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        viewModel.posts.observe(getViewLifecycleOwner(), new FbFragmentCallback(this, 2));
        ((LinearProgressIndicator) binding.progressIndicator).setIndicatorColor(Color.parseColor("#170055"), Color.parseColor("#3E00FF"), Color.parseColor("#AE00FB"), Color.parseColor("#B5FFD9"));
        // Set after the colours, because the contiguous type needs at least three indicator
        // colours and the four above meet that.
        binding.progressIndicator.setIndeterminateAnimationType(LinearProgressIndicator.INDETERMINATE_ANIMATION_TYPE_CONTIGUOUS);
        // getEditText returns null when the layout has no edit text, so the watcher is attached
        // only when a field exists.
        urlField = ((TextInputLayout) binding.urlInputLayout).getEditText();
        if (urlField != null) {
            urlField.addTextChangedListener(new FbUrlTextWatcher(this));
        }

        ((MaterialButton) binding.submitButton).setOnClickListener(new FbClickListener(this, 0));
        ((MaterialButton) binding.pasteUrl).setOnClickListener(new FbClickListener(this, 1));
        urlField.setOnEditorActionListener(new EditorActionListener(this));
        // Posted to the button's message queue, so FbTextSetter runs on the main thread after
        // onViewCreated has returned.
        binding.pasteUrl.post(new FbTextSetter(this));

    }




    /**
     * Reuses one Snackbar anchored to the post list: the first call creates it as indefinite with
     * a slide animation, and later calls only change its text. Passing true switches it to
     * LENGTH_LONG and adds DISMISS, handled by FbClickListener code 2. Since the instance is
     * reused, a later call with false keeps the long duration and the button.
     */
    public final void showSnackbar(String msg, boolean action) {
        if (snackbar != null) {
            snackbar.setText(msg);
        } else {
            snackbar = Snackbar.make((RecyclerView) binding.recyclerView, msg, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        }
        if (action) {
            snackbar.setDuration(Snackbar.LENGTH_LONG);
            snackbar.setAction("DISMISS", new FbClickListener(this, 2));
        }
        snackbar.show();

    }

    /**
     * Returns the first clipboard item's text if it contains "fb" or "facebook.com", otherwise its
     * URI string if that passes the same test, otherwise an empty string, which also covers an
     * empty clipboard. The test is a plain substring check, so any text containing "fb" anywhere
     * qualifies.
     */
    public String getClipboardFbLink() {
        ClipboardManager clipboardManager =
                (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null) {
            ClipData.Item item = clipData.getItemAt(0);
            CharSequence text = item.getText();
            if (text != null) {
                if (text.toString().contains("fb") || text.toString().contains("facebook.com")) {
                    return text.toString();
                }
            }
            Uri uri = item.getUri();
            if (uri != null && (uri.toString().contains("fb") || uri.toString().contains("facebook.com"))) {

                return uri.toString();
            }
        }


        return "";
    }

    /**
     * Skips loading when the showAds flag (default true) in the R.string.app_name preferences is
     * false. When no ad is held, showInterstitialAd then only bumps the counter.
     */
    public void loadInterstitialAd() {
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        if(!sharedPreferences.getBoolean("showAds",true))
        {return;}


        InterstitialAd.load(requireContext(), getString(R.string.interstitial_ad), AdRequestFactory.buildRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("Google-AdMob", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Log.i("Google-AdMob", loadAdError.getMessage());
                interstitialAd = null;
            }
        });
    }

    public com.google.android.material.snackbar.Snackbar snackbar;


    /**
     * Uses the same counter rule as the downloads list: a loaded ad is shown when downloadCount is
     * a multiple of five, and any other call just stores count + 1. For example, with no ad
     * loaded, counts 0 to 4 each advance by one to reach 5, and at 5 a loaded ad is shown.
     */
    public final void showInterstitialAd() {
        int downLoadCount = prefs.getInt("downloadCount", DEFAULT_VALUE);

        if (interstitialAd != null && downLoadCount % (5) == 0) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Set the ad reference to null so you don't show the ad a second time.
                    interstitialAd = null;
                    // Advanced only once the ad is on screen; a failed show leaves the count
                    // unchanged, so the next call retries at the same multiple of five.
                    prefs.edit().putInt("downloadCount", downLoadCount + 1).apply();
                    Log.d("Google-AdMob", "The ad was shown.");
                    loadInterstitialAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.d("Google-AdMob", "The ad failed to show." + adError.getMessage());
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d("Google-AdMob", "The ad was dismissed.");
                }

            });
            interstitialAd.show(requireActivity());
        } else {
            Log.d("Google-AdMob", "The interstitial ad wasn't ready yet.");
            prefs.edit().putInt("downloadCount", downLoadCount + 1).apply();
        }


    }

    /**
     * Taken from the URL input layout in onViewCreated; null if that layout has no edit text.
     */
    public EditText urlField;

    public final String TAG = "FbFragment";

    static {
        DEFAULT_VALUE = 0;
    }


    public CompositeDisposable disposables;

    public DownloadPostAdapter adapter;
    public InterstitialAd interstitialAd;

    public GenericViewModel viewModel;

    public GridLayoutManager layoutManager;
    public FragmentFbBinding binding;

    public ActivityResultLauncher<Intent> viewLauncher;

    public ActivityResultLauncher<Intent> shareLauncher;

    /**
     * Cleared by onSaveClick when a download starts; later save taps are ignored until something
     * sets it back.
     */
    public boolean downloadEnabled = true;
    public boolean deleteEnabled = true;
    /**
     * Storage for the downloadCount counter, from the R.string.instaPref file.
     */
    public SharedPreferences prefs;
    public String savePath;


    /**
     * The list listener; the delete dialog's buttons (DeleteClickListener, ClickFlagListener) reach
     * the fragment through activity.
     */
    public abstract class ItemCallback implements InstaReelsAdapter.ReelsActionListener {
        public final FbFragment activity = FbFragment.this;
    }

}
