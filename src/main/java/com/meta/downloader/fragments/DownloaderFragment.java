/*
 * Lists the media files saved in a per-source folder under the public Downloads directory, and
 * lets the user open, share or delete each one. onViewCreated reads the optional socialMedia
 * argument and builds savePath from it. It then scans that folder with DownloadUtils.collectFiles
 * and publishes the names through the view model's files LiveData. The adapter listener turns taps
 * into a viewer activity, a share chooser or a confirmation dialog, and each of these finds its
 * file by name under savePath. showInterstitialAd and loadInterstitialAd share the interstitialAd
 * field and a download counter kept in preferences.
 */
package com.meta.downloader.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.meta.downloader.R;
import com.meta.downloader.databinding.FragmentDownloaderBinding;
import com.meta.downloader.ui.ImageActivity;
import com.meta.downloader.ui.VideoActivity;
import com.meta.downloader.viewmodels.DownloaderViewModel;

import app.ads.AdRequestFactory;

import app.adapter.InstaReelsAdapter;
import app.adapter.LocalFileAdapter;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickFlagListener;

import downloader.ui.DownloaderFragmentBase;
import downloader.ui.DownloaderResultHandler;

import app.download.DownloadUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import androidx.activity.result.contract.ActivityResultContracts;

public class DownloaderFragment extends DownloaderFragmentBase {

    /**
     * Fallback for the stored download counter when no value exists yet; the static block at the
     * end of the class sets it to 0.
     */
    public static final int DEFAULT_VALUE;
    public FragmentDownloaderBinding binding;

    public ActivityResultLauncher<Intent> viewLauncher;
    public ActivityResultLauncher<Intent> shareLauncher;

    /**
     * Preferences file named by R.string.instaPref, used here only for the downloadCount key; the
     * showAds flag is read from a different file in loadInterstitialAd.
     */
    public SharedPreferences prefs;
    public Set<String> selectedItems;
    /**
     * Null until a load succeeds, and set back to null after a failed load or once an ad has been
     * shown, so it holds at most one ready ad.
     */
    public InterstitialAd interstitialAd;

    /**
     * Cleared when a delete dialog opens so further delete taps are ignored; nothing in this class
     * sets it back, so reopening depends on the dialog's button handlers.
     */
    public boolean deleteEnabled = true;

    public LocalFileAdapter adapter;

    public GridLayoutManager layoutManager;

    /**
     * Absolute folder the list is read from and that share requests resolve file names against;
     * set in onViewCreated before the list is filled.
     */
    public String savePath;
    public DownloaderViewModel viewModel;


    /**
     * Switches between the list and the empty-state animation: true shows the recycler and pauses
     * the animation, false hides the recycler and starts the animation.
     */
    public void setContentVisible(boolean newData) {
        if (newData) {
            binding.emptyAnimation.pauseAnimation();
            binding.emptyAnimation.setVisibility(View.GONE);
            binding.statusRecycler.setVisibility(View.VISIBLE);
        } else {
            binding.emptyAnimation.setVisibility(View.VISIBLE);
            binding.statusRecycler.setVisibility(View.GONE);
            binding.emptyAnimation.playAnimation();
        }
    }

    /**
     * Shows an interstitial when one is loaded and the counter is a multiple of five, otherwise
     * just advances the counter. Trace with no stored count: 0 with a loaded ad shows it and then
     * stores 1; calls at 1 to 4 store 2 to 5; at 5 a loaded ad is shown again. If no ad is ready
     * at a multiple of five, the counter still moves on, so the next chance comes five calls
     * later.
     */
    public final void showInterstitialAd() {
        int downLoadCount = prefs.getInt("downloadCount", DEFAULT_VALUE);

        if (interstitialAd != null && downLoadCount % 5 == 0) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Set the ad reference to null so you don't show the ad a second time.
                    interstitialAd = null;
                    // The counter advances only once the ad is on screen; if showing fails, the
                    // count stays on the same multiple of five and the next call tries again.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDownloaderBinding.inflate(inflater, container, false);
        return binding.root;

    }
    /**
     * Chooses the subfolder; it stays "Downloads" when no argument is passed, and that value
     * matches no case label in onViewCreated.
     */
    public String socialMedia = "Downloads";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            socialMedia = arguments.getString("socialMedia", "Downloads");
        }
        selectedItems = new HashSet<>();
        prefs = requireContext().getSharedPreferences(getString(R.string.instaPref), Context.MODE_PRIVATE);

        // Both launchers are registered while the fragment is being created, before it reaches
        // STARTED, which the activity-result API requires. Share results go to code 0 and viewer
        // results to code 1.
        shareLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DownloaderResultHandler(this, 0));

        loadInterstitialAd();
        layoutManager = new GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false);
        adapter = new LocalFileAdapter();

        viewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DownloaderResultHandler(this, 1));
        adapter.listener = new DownloadsItemActionListener() {
            @Override
            public void onSaveClick(int pos) {
            }

            @Override
            public void onDeleteClick(int pos) {
                // Lets only one confirmation dialog be open at a time.
                if (deleteEnabled) {
                    deleteEnabled = false;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
                    builder.setCancelable(false);
                    AlertDialog.Builder dialog = builder.setTitle("Are you sure?");
                    // Delete and Cancel buttons
                    dialog.setPositiveButton("Delete", new ActionClickListener(this, pos));
                    dialog.setNegativeButton("Cancel", new ClickFlagListener(this));
                    dialog.show();
                }
            }

            @Override
            public void onDownloadClick(int pos) {
                // Builds a content URI for savePath/fileName through the FileProvider authority.
                // It sets the MIME type from adapter.isMediaFile, where true means video, and
                // wraps the intent in a chooser.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                String fileName = adapter.fileNames.get(pos);
                boolean isVideo = adapter.isMediaFile(fileName);
                File fileWithinMyDir = new File(savePath + File.separator + fileName);
                Uri contentUri = FileProvider.getUriForFile(requireContext(),
                        "com.meta.downloader", fileWithinMyDir);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shared_text));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType(isVideo ? "video/*" : "image/*");
                Intent chooser = Intent.createChooser(shareIntent, String.format("Share %s using", isVideo ? "Video" : "Image"));
                // Grants read access on the URI to every package the query returns, in addition to
                // the flag set on the intent.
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
            public void onItemLongClick(int pos) {
                Log.i("DownloaderFragment", "onLongClick: " + pos);
            }

            @Override
            public void onItemClick(int pos) {


                String fileName = adapter.fileNames.get(pos);

                Intent intent;
                // isMediaFile picks the viewer the same way it picks the share MIME type: true
                // opens VideoActivity, false opens ImageActivity.
                if (adapter.isMediaFile(fileName)) {
                    intent = new Intent(requireActivity(), VideoActivity.class);
                } else {
                    intent = new Intent(requireActivity(), ImageActivity.class);
                }

                intent.putExtra("folderName", socialMedia);
                intent.putExtra("adapterPos", pos);
                intent.putExtra("savedPath", fileName);
                intent.putExtra("isDownloaded", true);
                intent.putExtra("isFromDownloadedResource", true);
                viewLauncher.launch(intent, null);

            }

        };


        binding.statusRecycler.setLayoutManager(layoutManager);
        binding.statusRecycler.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(DownloaderViewModel.class);
        viewModel.files.observe(getViewLifecycleOwner(), new DownloaderResultHandler(this, 2));

        // Base folder under the public Downloads directory. A socialMedia value equal to one of
        // the three case labels is appended as a subfolder; any other value, including the
        // default, leaves the base folder.
        savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Meta Downloader";
        switch (socialMedia) {
            case "Instagram":
                savePath += File.separator + "Instagram";
                break;
            case "Facebook":
                savePath += File.separator + "Facebook";
                break;
            case "Whatsapp":
                savePath += File.separator + "Whatsapp";
                break;
        }
        // The list loads its thumbnails from this folder.
        adapter.directory = savePath;
        File instaDir = new File(savePath);
        ArrayList<String> collectedFiles = new ArrayList<>();
        // The scanned names are published through the view model rather than set on the adapter
        // directly, so the observer registered above with code 2 handles them. This happens after
        // savePath and adapter.directory are set.
        DownloadUtils.collectFiles(instaDir, collectedFiles, false, 0);
        viewModel.files.setValue(collectedFiles);


    }


    /**
     * Requests a new interstitial unless the showAds flag in the R.string.app_name preferences is
     * false; a missing flag counts as true. When loading is skipped and no ad is held,
     * showInterstitialAd only advances the counter.
     */
    public void loadInterstitialAd() {
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        if (!sharedPreferences.getBoolean("showAds", true))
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

    static {
        DEFAULT_VALUE = 0;
    }


    /** The list listener; the Cancel button of the delete dialog (ClickFlagListener) reaches the fragment through activity. */
    public abstract class ItemCallback implements InstaReelsAdapter.ReelsActionListener {
        public final DownloaderFragment activity = DownloaderFragment.this;
    }

    /** The list listener as the Delete button of the dialog (ActionClickListener) takes it. */
    public abstract class DownloadsItemActionListener extends ItemCallback {
        public final DownloaderFragment fragment = DownloaderFragment.this;
    }

}
