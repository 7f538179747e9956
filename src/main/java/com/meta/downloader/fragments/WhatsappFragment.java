/*
 * Lists WhatsApp and WhatsApp Business status files found on external storage in a two-column
 * grid, filtered by the "filter" argument. From the grid the user can open an item in an image or
 * video screen or copy it into the app's download folder. onViewCreated reads the arguments and
 * preferences, registers the result launcher, starts the ad load, sets up the adapter and its
 * click listener, then scans both status folders and pushes the combined list into the ViewModel
 * observed through WhatsappFragmentCallback. Each successful copy updates the adapter, requests a
 * media scan and counts toward the interstitial through the same downloadCount preference that
 * InstaFragment uses.
 */
package com.meta.downloader.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.meta.downloader.R;
import com.meta.downloader.databinding.FragmentDownloaderBinding;
import com.meta.downloader.dto.ItemWhatsapp;
import com.meta.downloader.ui.ImageActivity;
import com.meta.downloader.ui.VideoActivity;
import com.meta.downloader.viewmodels.GenericViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import androidx.activity.result.contract.ActivityResultContracts;

import app.adapter.InstaReelsAdapter;
import app.adapter.WhatsappStatusAdapter;

import app.ads.AdRequestFactory;

import app.download.DownloadUtils;
import app.download.FileHelper;
import app.download.PostParser;

import app.ui.controls.ClickDispatcher;

import downloader.ui.WhatsappAdCallback;
import downloader.ui.WhatsappFragmentBase;
import downloader.ui.WhatsappFragmentCallback;

public class WhatsappFragment extends WhatsappFragmentBase {
    public static final int NO_FILTER = 0;
    public FragmentDownloaderBinding binding;
    public WhatsappStatusAdapter statusAdapter;
    public GenericViewModel viewModel;
    public String savePath;
    public SharedPreferences prefs;
    public ActivityResultLauncher<Intent> activityLauncher;
    /**
     * A value of 1 opens items in ImageActivity, and any other value opens VideoActivity. The
     * value is also passed to PostParser when the folders are listed.
     */
    public int filterType;
    public InterstitialAd interstitialAd;
    public Snackbar snackbar;

    // The interstitial is shown on every fifth download; otherwise the download is only counted
    public static void maybeShowInterstitialAd(WhatsappFragment fragment) {
        // Shares its counter with InstaFragment. For example, four Instagram downloads followed by
        // one WhatsApp download reach a count of 5 together.
        int count = fragment.prefs.getInt("downloadCount", 0);
        if (fragment.interstitialAd != null && count % 5 == 0) {
            // On this branch the method writes no count itself. The current count is handed to
            // WhatsappAdCallback.
            fragment.interstitialAd.setFullScreenContentCallback(new WhatsappAdCallback(fragment, count));
            fragment.interstitialAd.show(fragment.requireActivity());
        } else {
            Log.d("Google-AdMob", "The interstitial ad wasn't ready yet.");
            fragment.prefs.edit().putInt("downloadCount", count + 1).apply();
        }
    }

    /**
     * Works like InstaFragment's version: one Snackbar, anchored here to the status grid, whose
     * duration and DISMISS action stay set once shouldAdd has been true.
     */
    public void showSnackbar(String text, boolean shouldAdd) {
        if (snackbar != null) {
            snackbar.setText(text);
        } else {
            snackbar = Snackbar.make(binding.statusRecycler, text, BaseTransientBottomBar.LENGTH_INDEFINITE);
            snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
        }
        if (shouldAdd) {
            snackbar.setDuration(BaseTransientBottomBar.LENGTH_LONG);
            snackbar.setAction("DISMISS", new ClickDispatcher(this));
        }
        snackbar.show();
    }

    /**
     * Reads the same "showAds" flag as InstaFragment, with a default of true, and keeps the loaded
     * ad in interstitialAd for maybeShowInterstitialAd.
     */
    public void loadInterstitialAd() {
        SharedPreferences adprefs = requireActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        boolean value = adprefs.getBoolean("showAds", true);
        if (!value)
            return;
        InterstitialAd.load(
                requireContext(), getString(R.string.interstitial_ad), AdRequestFactory.buildRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {
                        interstitialAd = interstitial;
                        Log.i("Google-AdMob", "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("Google-AdMob", adError.getMessage());
                        interstitialAd = null;
                    }
                }
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root.
        binding = FragmentDownloaderBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The "filter" value defaults to 1 when the key is absent. With no arguments, filterType
        // keeps 0, which equals NO_FILTER.
        if (getArguments() != null)
            filterType = getArguments().getInt("filter", 1);

        savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + getString(R.string.app_name) + File.separator + "Whatsapp";
        // Opens the same preferences file as InstaFragment, by name, so both screens read and
        // write one downloadCount.
        prefs = requireActivity().getSharedPreferences(getString(R.string.instaPref), Context.MODE_PRIVATE);

        binding.statusRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false));

        // Results from the image and video screens come back through WhatsappFragmentCallback with
        // index 0.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new WhatsappFragmentCallback(this, 0));

        loadInterstitialAd();
        viewModel = new ViewModelProvider(this).get(GenericViewModel.class);
        // LiveData delivers only once the view lifecycle is at least STARTED, so the list set at
        // the end of this method reaches the observer after onStart.
        viewModel.items.observe(getViewLifecycleOwner(), new WhatsappFragmentCallback(this, 1));

        statusAdapter = new WhatsappStatusAdapter();
        // Only item clicks and download clicks do anything. The save, delete and long-click events
        // are left empty.
        statusAdapter.listener = new InstaReelsAdapter.ReelsActionListener() {
            @Override
            public void onSaveClick(int pos) {
            }
            @Override
            public void onDeleteClick(int pos) {
            }
            @Override
            public void onItemClick(int pos) {
                // pos indexes the adapter's own list, which is the list this fragment gets from
                // the ViewModel.
                ItemWhatsapp item = statusAdapter.items.get(pos);
                Intent intent;
                if (filterType == 1) {
                    intent = new Intent(requireActivity(), ImageActivity.class);
                } else {
                    intent = new Intent(requireActivity(), VideoActivity.class);
                }
                // savedPath carries only the name from FileHelper.lastPathSegment, while
                // download_url carries the full source path.
                String name = FileHelper.lastPathSegment(item.getPath());
                intent.putExtra("download_url", item.getPath());
                intent.putExtra("folderName", "Whatsapp");
                intent.putExtra("isFromWhatsapp", true);
                intent.putExtra("savedPath", name);
                intent.putExtra("isDownloaded", item.isDownloaded());
                // The adapter position goes with the intent so the result handler can find the
                // item again.
                intent.putExtra("adapterPos", pos);
                activityLauncher.launch(intent, null);
            }
            @Override
            public void onDownloadClick(int pos) {
                // The copy runs on the calling thread, and the snackbar shows "Downloading..."
                // before it starts.
                String src = statusAdapter.items.get(pos).getPath();
                showSnackbar("Downloading...", false);
                try {
                    // FileInputStream throws if the status file no longer exists. The catch below
                    // turns that into the failure message.
                    boolean downloaded = DownloadUtils.writeStreamToDisk(new FileInputStream(src), FileHelper.lastPathSegment(src), getString(R.string.app_name), "Whatsapp");
                    if (downloaded) {
                        // The media scan broadcast is aimed at savePath joined with the same file
                        // name, so the copied file can show up in gallery apps.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(new File(savePath, FileHelper.lastPathSegment(src))));
                        requireActivity().sendBroadcast(intent);
                        // Marks the card as downloaded in place, without listing the folders
                        // again.
                        statusAdapter.updateDownloadState(pos, true);
                        showSnackbar("Downloaded Successfully", true);
                        // Counted only after a successful copy. Failures never move downloadCount.
                        maybeShowInterstitialAd(WhatsappFragment.this);
                    } else {
                        showSnackbar("Download Failed, Please try again..", true);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    showSnackbar("Download Failed, Please try again..", true);
                }
            }
            @Override
            public void onItemLongClick(int pos) {
            }
        };
        binding.statusRecycler.setAdapter(statusAdapter);
        // Status folders of WhatsApp and WhatsApp Business, with a fallback location for each
        File whatsapp = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses");
        // The fallback is used when the legacy folder is absent. The existence check and the
        // chosen path are both built from the external storage directory.
        String pathA = "/storage/emulated/0/Android/Media/com.whatsapp/Whatsapp/Media/.Statuses/";
        if (whatsapp.exists())
            pathA = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
        File whatsappBusiness = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses");
        String pathB = "/storage/emulated/0/Android/Media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/";
        if (whatsappBusiness.exists())
            pathB = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses";

        // WhatsApp items come first, followed by WhatsApp Business items, each in the order
        // PostParser returns them.
        ArrayList<ItemWhatsapp> items = new ArrayList<>();
        items.addAll(PostParser.listWhatsappItems(pathA, filterType));
        items.addAll(PostParser.listWhatsappItems(pathB, filterType));
        // setValue must run on the main thread, which it does here inside onViewCreated.
        viewModel.items.setValue(items);
    }
}
