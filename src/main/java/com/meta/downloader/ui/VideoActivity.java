/*
 * Plays one video full screen, from a remote URL or from a file saved under the public Downloads
 * folder, with toolbar actions to download, share, delete, or act on the optional feed, music,
 * mention, link and caption extras passed in the launching Intent. onCreate binds the views,
 * copies the extras into fields and restores autoPlay, currentWindow and playbackPosition. The
 * lifecycle callbacks then build and release the ExoPlayer, and updateResumeState copies the
 * player's position back into those fields so a rebuilt player resumes where the old one stopped.
 * Menu actions start an RxJava download, whose subscription is held in disposables until
 * onDestroy, or open single-choice dialogs backed by the adapters from createAdapter. Interstitial
 * ads are requested once Mobile Ads has initialised, and showInterstitialAd shows one only when
 * the stored download count is a multiple of three and an ad has loaded.
 */
package com.meta.downloader.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioTrack;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.meta.downloader.R;
import com.meta.downloader.activities.PostActivity;
import com.meta.downloader.dto.MusicAsset;
import com.meta.downloader.dto.ReelMentions;
import com.meta.downloader.dto.StoryEmbeddedLink;

import views.ViewBinder;

import errors.ErrorConsumer;

import app.ads.AdRequestFactory;
import app.ads.AdInitListener;

import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ui.listeners.ActionClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import app.ui.ItemViewHolder;
import app.ui.VideoActivityBase;
import app.ui.VideoDeleteDialogListener;
import app.ui.VideoToolbarClickListener;
import app.ui.VideoDownloadCallback;
import app.ui.controls.ItemClickListener;

import com.meta.downloader.databinding.ActivityFullScreenBinding;

import download.DownloadResultConsumer;

import app.download.DownloadUtils;
import app.download.FileHelper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.audio.AudioAttributes;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The fields are public, and several listener objects (VideoDownloadCallback,
 * VideoToolbarClickListener, VideoDeleteDialogListener, ActionClickListener, ItemClickListener)
 * are given this activity or its adapters in their constructors.
 */
public class VideoActivity extends VideoActivityBase {

    /**
     * Built only in onCreate, and null before that; every later method that touches a view
     * dereferences it without a check.
     */
    public ActivityFullScreenBinding binding;
    public ExoPlayer player;
    public Snackbar snackbar;
    /**
     * The media source handed to MediaItem.fromUri. For an already downloaded item onCreate
     * replaces it with the local file path, and the share action wraps that same value in a File.
     */
    public String downloadUrl;
    /**
     * File name shown as the toolbar title. It is joined to storagePath when isDownloaded is set,
     * and it is passed as the target path of a download.
     */
    public String savedPath;
    /**
     * Not read here except to hand it back unchanged in the result Intent built by onBackPressed.
     */
    public int adapterPosition;
    public boolean isDownloaded;
    public boolean autoPlay;
    /**
     * Resume state. A currentWindow of -1 means there is no saved position, so initializePlayer
     * skips the seek; updateResumeState refills all three fields from a live player.
     */
    public int currentWindow;
    public long playbackPosition;
    /**
     * Cleared just before the delete dialog opens, so further taps on Delete do nothing for as
     * long as this stays false.
     */
    public boolean deleteDialogEnabled = true;
    public boolean isFromDownloadedResource = false;
    public boolean isFromWhatsapp = false;
    public boolean isHighlights = false;
    /**
     * Starts as Downloads/<app name>/ and, when extras are present, gets folderName appended, so
     * it names the folder a saved resource lives in.
     */
    public String storagePath;
    public String folderName;

    /**
     * Null until a load succeeds. It is set back to null when a load fails and once the ad has
     * been shown, so each loaded ad is shown at most once.
     */
    public InterstitialAd interstitialAd;
    /**
     * Holds downloadCount, which paces the interstitial ads.
     */
    public SharedPreferences prefs;

    /**
     * Row checked when an options dialog opens, and the starting selectedPosition of every
     * adapter.
     */
    int DEFAULT_INDEX = 0;


    /**
     * Optional extras. A null list or caption hides the matching menu item, and the menu handlers
     * only read element 0 as the preselected choice.
     */
    public ArrayList<String> embeddedFeed;
    public ArrayList<MusicAsset> storyMusic;
    public ArrayList<ReelMentions> mentionedUsers;
    public ArrayList<StoryEmbeddedLink> storyLinks;
    public String postCaption;


    /**
     * Collects download subscriptions so that onDestroy can cancel any that are still running.
     */
    public CompositeDisposable disposables;

    /**
     * Set to the first entry's values before a dialog opens, matching the row that DEFAULT_INDEX
     * (0) checks by default.
     */
    public String selectedUrl;

    public String selectedTitle;

    public MenuItem downloadItem;
    public MenuItem shareItem;
    public MenuItem deleteItem;

    /**
     * Registered in onCreate, before the activity starts, as registerForActivityResult requires.
     * The share chooser is launched through it, and its result is delivered to
     * VideoDownloadCallback.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind the layout's views, failing on the first one that is missing
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_full_screen, null, false);
        // missingId moves forward with each lookup that succeeds. If the player view is absent,
        // for example, it still holds R.id.player when binding is found null, and the exception
        // names that view.
        int missingId = R.id.adBanner;
        AdView adBanner = (AdView) ViewBinder.findChildView(rootView, R.id.adBanner);
        if (adBanner != null) {
            missingId = R.id.adsSpaceBanner;
            FrameLayout adsSpaceBanner = (FrameLayout) ViewBinder.findChildView(rootView, R.id.adsSpaceBanner);
            if (adsSpaceBanner != null) {
                missingId = R.id.player;
                StyledPlayerView playerView = (StyledPlayerView) ViewBinder.findChildView(rootView, R.id.player);
                if (playerView != null) {
                    missingId = R.id.toolBar;
                    MaterialToolbar toolBar = (MaterialToolbar) ViewBinder.findChildView(rootView, R.id.toolBar);
                    if (toolBar != null) {
                        // Reached only when all four views were found, so a non-null binding
                        // always has every field set.
                        binding = new ActivityFullScreenBinding((ConstraintLayout) rootView, adBanner, adsSpaceBanner, playerView, toolBar);
                    }
                }
            }
        }
        if (binding == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(binding.getRoot());
        prefs = getSharedPreferences(getString(R.string.instaPref), Context.MODE_PRIVATE);

        ((StyledPlayerView) binding.player).setShowNextButton(false);
        ((StyledPlayerView) binding.player).setShowPreviousButton(false);
        ((StyledPlayerView) binding.player).setShowRewindButton(true);


        // Ends with a separator, so folderName appended later sits directly inside the app's
        // folder.
        storagePath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        + File.separator + getString(R.string.app_name)
                        + File.separator;

        // Reads "showAds" from a preferences file named after the app, not from prefs; it defaults
        // to true. When it is false, Mobile Ads is not initialised from here and no interstitial
        // is requested.
        if (getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getBoolean("showAds", true)) {


            List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(testDeviceIds)
                            .build();
            MobileAds.setRequestConfiguration(configuration);
            // AdInitListener calls back into onAdsInitialized, which requests the first
            // interstitial.
            MobileAds.initialize(this, new AdInitListener(this));
        }


        activityLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new VideoDownloadCallback(this, 0)
                );

        Log.i("VideoScreenActivity", "STORAGE PATH: " + storagePath);

        // Without extras every field keeps its default: downloadUrl stays null and isDownloaded
        // stays false.
        if (getIntent().getExtras() != null) {
            downloadUrl = getIntent().getStringExtra("download_url");
            savedPath = getIntent().getStringExtra("savedPath");
            isDownloaded = getIntent().getBooleanExtra("isDownloaded", false);
            adapterPosition = getIntent().getIntExtra("adapterPos", 0);
            isFromDownloadedResource = getIntent().getBooleanExtra("isFromDownloadedResource", false);
            isFromWhatsapp = getIntent().getBooleanExtra("isFromWhatsapp", false);
            isHighlights = getIntent().getBooleanExtra("isHighLights", false);
            folderName = getIntent().getStringExtra("folderName");
            storagePath = storagePath + folderName; //set storage path according to saved resource

            embeddedFeed = getIntent().getStringArrayListExtra("embeddedFeed");
            // Unchecked casts of Serializable extras; an absent extra gives null, which later
            // hides its menu item.
            storyMusic = (ArrayList<MusicAsset>) getIntent().getSerializableExtra("storyMusic");
            mentionedUsers = (ArrayList<ReelMentions>) getIntent().getSerializableExtra("mentionedUsers");
            storyLinks = (ArrayList<StoryEmbeddedLink>) getIntent().getSerializableExtra("storyLinks");
            postCaption = getIntent().getStringExtra("postCaption");
        }

        ((MaterialToolbar) binding.toolBar).setTitle(savedPath);

        MaterialToolbar toolbar = (MaterialToolbar) binding.toolBar;
        setSupportActionBar(toolbar);

        if (isDownloaded) {
            // With storagePath ".../Download/<app name>/Reels" and savedPath "clip.mp4",
            // downloadUrl becomes ".../Download/<app name>/Reels/clip.mp4", a local path the
            // player and the share action both use.
            downloadUrl = storagePath + File.separator + savedPath;
        }


        ((MaterialToolbar) binding.toolBar).setNavigationOnClickListener(new VideoToolbarClickListener(this, 0));

        disposables = new CompositeDisposable();


        // Keys match those written by onSaveInstanceState.
        if (savedInstanceState != null) {
            autoPlay = savedInstanceState.getBoolean("auto_play");
            currentWindow = savedInstanceState.getInt("window");
            playbackPosition = savedInstanceState.getLong("position");
        } else {

            // Fresh start: play as soon as ready, and set currentWindow to -1 so initializePlayer
            // neither seeks nor uses playbackPosition.
            autoPlay = true;
            currentWindow = -1;
            playbackPosition = -9223372036854775807L;
        }

    }


    @Override
    public void onResume() {
        // The flags hide the status and navigation bars, and sticky immersive mode brings them
        // back only briefly after a swipe.
        super.onResume();
        ((StyledPlayerView) binding.player).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);//enable full screen mode
        // Player setup is split on Util.SDK_INT: at 23 or below it happens here and is undone in
        // onPause; above 23 onStart builds it and onStop releases it. The null check lets this
        // path rebuild a player that does not exist yet.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
            ((StyledPlayerView) binding.player).onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //start playback
        if (Util.SDK_INT > 23) {
            // Above 23, onStart runs before onResume, so onResume finds player already set and
            // does not build a second one.
            initializePlayer();
            ((StyledPlayerView) binding.player).onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //stop playback
        if (Util.SDK_INT > 23) {
            ((StyledPlayerView) binding.player).onPause();
            // releasePlayer saves the resume state before it frees the player.
            releasePlayer();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        //stop playback
        if (Util.SDK_INT <= 23) {
            ((StyledPlayerView) binding.player).onPause();
            releasePlayer();
        }
    }


    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK with the position and flags, so the caller can update the row
        // it opened this screen from.
        Intent intent = new Intent();
        intent.putExtra("adapterPos", adapterPosition);
        intent.putExtra("isDownloaded", isDownloaded);
        intent.putExtra("isHighLights", isHighlights);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Builds a new player on every call and overwrites player without releasing the old one, so
     * each call is paired with releasePlayer, as the lifecycle methods do.
     */
    public final void initializePlayer() {

        // configure and build the player
        player = new ExoPlayer.Builder(this).setSeekForwardIncrementMs(5000L).build();
        MediaItem mediaItem = MediaItem.fromUri(downloadUrl);

        // apply the default attributes to the new player
        player.setAudioAttributes(AudioAttributes.DEFAULT, true);

        player.setPlayWhenReady(autoPlay);
        ((StyledPlayerView) binding.player).setPlayer(player);
        // Keeps the screen awake only while the video is actually playing.
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean shouldKeepScreenOn) {
                ((StyledPlayerView) binding.player).setKeepScreenOn(shouldKeepScreenOn);
            }
        });


        // These buttons belong to the player view's control layout and may be missing from the
        // hierarchy, hence the null checks.
        Button seekForward = findViewById(R.id.exo_ffwd_with_amount);
        if (seekForward != null) {
            seekForward.setTextColor(getColor(R.color.white));
        }
        Button seekRewind = findViewById(R.id.exo_rew_with_amount);
        if (seekRewind != null) {
            seekRewind.setTextColor(getColor(R.color.white));
        }

        // The seek comes before the media list is set, and setMediaItems's second argument is the
        // inverse of haveStartPosition.
        boolean haveStartPosition = currentWindow != -1;
        if (haveStartPosition) {
            player.seekTo(currentWindow, playbackPosition);
        }

        player.setMediaItems(Collections.singletonList(mediaItem), !haveStartPosition);

        // Starts loading the media; playback begins once it is ready, if playWhenReady was set
        // from autoPlay.
        player.prepare();

    }

    /**
     * Does nothing when no player exists, so either lifecycle path may call it. The state is saved
     * before release because player is nulled straight after.
     */
    public final void releasePlayer() {
        if (player != null) {
            updateResumeState();
            player.release();
            player = null;
        }
    }

    /**
     * The scan is requested for storagePath, the folder, not for one file.
     */
    public void scanMediaFile() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(storagePath));
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }


    /**
     * For a downloaded item, download is hidden and share and delete are shown; otherwise those
     * items keep the visibility the menu resource gives them. Each extra-driven item is hidden
     * when its extra is null.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.ig_download, menu);
        downloadItem = menu.findItem(R.id.downloadItem);

        if (isDownloaded) {
            downloadItem.setVisible(false);
        }

        shareItem = menu.findItem(R.id.share);

        if (isDownloaded) {
            shareItem.setVisible(true);
        }

        deleteItem = menu.findItem(R.id.delete);

        if (isDownloaded) {
            deleteItem.setVisible(true);
        }


        MenuItem downloadStoryFeedItem = menu.findItem(R.id.downloadStoryFeedItem);
        if (embeddedFeed == null) {
            downloadStoryFeedItem.setVisible(false);
        }


        MenuItem downloadStoryMusic = menu.findItem(R.id.downloadMusic);
        if (storyMusic == null) {
            downloadStoryMusic.setVisible(false);
        }

        MenuItem mentionedUserItem = menu.findItem(R.id.mentionedUserProfile);
        if (mentionedUsers == null) {
            mentionedUserItem.setVisible(false);
        }


        MenuItem embeddedLinkItem = menu.findItem(R.id.openEmbedLinks);
        if (storyLinks == null) {
            embeddedLinkItem.setVisible(false);
        }


        MenuItem postCaptionItem = menu.findItem(R.id.copyCaption);
        if (postCaption == null) {
            postCaptionItem.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The indefinite snackbar stays up until DownloadResultConsumer or another showSnackbar
        // call changes it.
        if (item.getItemId() == R.id.downloadItem) {

            String url = downloadUrl;
            String path = savedPath;

            showSnackbar("Downloading...", false);

            CompositeDisposable downloadDisposables = disposables;
            Observable<Boolean> download =
                    DownloadUtils.observeDownload(url, path, getString(R.string.app_name), folderName, isFromWhatsapp);
            Scheduler scheduler = Schedulers.io();
            // The download runs on the io scheduler, and its result is finally delivered on the
            // main thread, where DownloadResultConsumer can touch views.
            Observable scheduledDownload = download.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
            LambdaObserver observer = new LambdaObserver<>(new DownloadResultConsumer(this, path), ErrorConsumer.INSTANCE,
                    Functions.EMPTY_ACTION, Functions.emptyConsumer());
            scheduledDownload.subscribe(observer);
            // The observer is itself a Disposable; keeping it in disposables lets onDestroy cancel
            // a download still in flight.
            downloadDisposables.add(observer);

            return true;

        } else if (item.getItemId() == R.id.downloadStoryFeedItem) {
            // Only the first feed URL is opened, in PostActivity.
            Log.e("VideoScreenActivity", "Feed: " + Arrays.toString(embeddedFeed.toArray()));
            Intent intent = new Intent(this, PostActivity.class);
            intent.putExtra("insta_url", embeddedFeed.get(0));
            startActivity(intent);
            return true;

        } else if (item.getItemId() == R.id.downloadMusic) {
            // Preselects the first track's URL and title to match the pre-checked first row; the
            // action code 0 goes to ActionClickListener when the dialog's button is pressed.
            selectedUrl = storyMusic.get(0).getMusicDownloadUrl();
            selectedTitle = storyMusic.get(0).getTitle();
            showOptionsDialog(createAdapter(null, storyMusic, null), "Download Story Music(s)", "Download", 0);
            return true;

        } else if (item.getItemId() == R.id.mentionedUserProfile) {
            // Action code 2 for profiles and 1 for links are passed through to ActionClickListener
            // unchanged.
            selectedUrl = mentionedUsers.get(0).getUserInstaUrl();
            showOptionsDialog(createAdapter(mentionedUsers, null, null), "Open User Profile(s)", "Open", 2);
            return true;
        } else if (item.getItemId() == R.id.openEmbedLinks) {
            selectedUrl = storyLinks.get(0).getRedirectedUrl();
            showOptionsDialog(createAdapter(null, null, storyLinks), "Visit Link(s)", "Visit", 1);
            return true;
        } else if (item.getItemId() == R.id.share) {

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            // The authority string must match a FileProvider declared in the manifest, or
            // getUriForFile throws. downloadUrl is a file path here because share is shown only
            // for downloaded items.
            Uri videoFileUri =
                    FileProvider.getUriForFile(this, "com.meta.downloader", new File(downloadUrl));
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoFileUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shared_text));
            String type = "video";
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType(type + "/*");

            // With type "video" the chooser title becomes "Share Video using".
            Intent chooserIntent = Intent.createChooser(shareIntent, String.format("Share %s using", type.substring(0, 1).toUpperCase() + type.substring(1)));
            List<ResolveInfo> resInfoList =
                    getPackageManager().queryIntentActivities(chooserIntent,
                            PackageManager.MATCH_DEFAULT_ONLY);

            // Grants read access on the content URI to each package that queryIntentActivities
            // returns for the chooser intent.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName,
                        videoFileUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            activityLauncher.launch(chooserIntent);

        } else if (item.getItemId() == R.id.delete) {
            if (deleteDialogEnabled) {
                deleteDialogEnabled = false;
                // The dialog cannot be dismissed by back or outside taps, so only its two buttons
                // close it; the listener codes are 0 for Delete and 1 for Cancel.
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, 0);
                // not cancelable
                dialogBuilder.setCancelable(false);
                AlertDialog.Builder alertBuilder = dialogBuilder.setTitle("Are you sure?");
                AlertDialog.Builder params = alertBuilder;
                params.setPositiveButton("Delete", new VideoDeleteDialogListener(this, 0));
                params.setNegativeButton("Cancel", new VideoDeleteDialogListener(this, 1));
                alertBuilder.show();
            }
        } else if (item.getItemId() == R.id.copyCaption) {
            FileHelper.copyToClipboard(this, postCaption, "Caption of Instagram post", "caption is copied successfully");
        }

        // The download, feed, music, profile and link branches return true above; share, delete
        // and copy caption reach this call.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Refreshes the fields from a live player first. If the player was already released, they
        // still hold what releasePlayer saved.
        updateResumeState();
        outState.putBoolean("auto_play", autoPlay);
        outState.putInt("window", currentWindow);
        outState.putLong("position", playbackPosition);
    }

    public final void updateResumeState() {
        if (player != null) {
            autoPlay = player.getPlayWhenReady();
            currentWindow = player.getCurrentMediaItemIndex();
            // Clamps a negative content position to 0 so the stored position is never below zero.
            playbackPosition = Math.max(0L, player.getContentPosition());
        }
    }

    public void loadInterstitialAd() {
        // Both callbacks write interstitialAd, so after a failure showInterstitialAd takes its
        // not-ready branch.
        InterstitialAd.load(this, getString(R.string.interstitial_ad), AdRequestFactory.buildRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.i("Google-AdMob", loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("Google-AdMob", "onAdLoaded");
            }
        });


    }


    /*
     * With a radio buttons
     */
    public void showOptionsDialog(ListAdapter adapter, String title, String btnText, int actionType) {

        AlertDialog.Builder builder =
                new MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_Material3_MaterialAlertDialog_Centered).setTitle(title);

        // single-choice list with the first entry checked
        AlertDialog.Builder params = builder;
        // The null item listener leaves selection tracking to each row's ItemClickListener; the
        // positive button runs ActionClickListener with actionType.
        params.setSingleChoiceItems(adapter, DEFAULT_INDEX, null);
        params.setPositiveButton(btnText, new ActionClickListener(this, actionType));
        params.setNegativeButton("Cancel", null);
        params.setCancelable(true);

        builder.show();
    }

    /**
     * One Snackbar is reused. It is created indefinite, and once a dismiss action has been added,
     * later calls keep that action and the LENGTH_LONG duration.
     */
    public void showSnackbar(String txt, boolean showDismissAction) {
        if (snackbar != null) {
            snackbar.setText(txt);
        } else {
            snackbar = Snackbar.make((StyledPlayerView) binding.player, txt, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        }

        if (showDismissAction) {
            snackbar.setDuration(Snackbar.LENGTH_LONG);
            snackbar.setAction("DISMISS", new VideoToolbarClickListener(this, 1));
        }

        snackbar.show();
    }

    @Override
    public void onDestroy() {
        // Cancels running downloads, so DownloadResultConsumer is not called on a destroyed
        // activity.
        disposables.dispose();
        ((AdView) binding.adView).destroy();
        super.onDestroy();
    }

    /**
     * Picks the first non-null list in the order mentions, music, links; when the first two are
     * null, the links adapter is used. Each row caches its views in a holder stored as the view's
     * tag, checks its radio button when its index equals selectedPosition, and stores its index
     * under the R.id.checkBox tag key for ItemClickListener.
     */
    public ListAdapter createAdapter(ArrayList<ReelMentions> mentionedUsers, ArrayList<MusicAsset> storyMusic, ArrayList<StoryEmbeddedLink> storyLinkList) {

        ListAdapter adapter;

        if (mentionedUsers != null) {
            adapter = new ReelMentionsAdapter(this, R.layout.item_row_dialog, R.id.text, mentionedUsers) {

                public ItemViewHolder holder;

                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    View v = convertView;
                    if (convertView == null) {
                        // A fresh row is inflated only when there is no recycled view; otherwise
                        // the holder is taken back from the tag.
                        v = getLayoutInflater().inflate(R.layout.item_row_dialog, null);
                        holder = new ItemViewHolder();
                        holder.thumbnail = (ShapeableImageView) v.findViewById(R.id.image);
                        holder.title = (MaterialTextView) v.findViewById(R.id.text);
                        holder.selectionRadio = (MaterialRadioButton) v.findViewById(R.id.checkBox);
                        holder.container = (LinearLayout) v.findViewById(R.id.itemView);

                        v.setTag(holder);
                    } else {
                        holder = (ItemViewHolder) v.getTag();
                    }

                    Glide.with(v)
                            .load(mentionedUsers.get(position).getProfilePicUrl())
                            .centerCrop()
                            .into(holder.thumbnail);


                    holder.selectionRadio.setChecked(selectedPosition == position);
                    // The row index is stored under a separate tag key so it does not overwrite
                    // the holder tag.
                    v.setTag(R.id.checkBox, position);
                    holder.container.setOnClickListener(
                            new ItemClickListener(this, v, mentionedUsers)
                    );

                    holder.title.setText(mentionedUsers.get(position).getUserName());
                    return v;
                }
            };
        } else if (storyMusic != null) {

            adapter = new MusicAdapter(this, R.layout.item_row_dialog, R.id.text, storyMusic) {

                public ItemViewHolder holder;

                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    View v = convertView;
                    if (convertView == null) {
                        v = getLayoutInflater().inflate(R.layout.item_row_dialog, null);
                        holder = new ItemViewHolder();
                        holder.thumbnail = (ShapeableImageView) v.findViewById(R.id.image);
                        holder.title = (MaterialTextView) v.findViewById(R.id.text);
                        holder.selectionRadio = (MaterialRadioButton) v.findViewById(R.id.checkBox);
                        holder.container = (LinearLayout) v.findViewById(R.id.itemView);

                        v.setTag(holder);
                    } else {
                        holder = (ItemViewHolder) v.getTag();
                    }

                    // Falls back to the music icon when the artwork cannot be loaded.
                    Glide.with(v)
                            .load(storyMusic.get(position).getCoverArtworkUri())
                            .error(R.drawable.ic_music)
                            .centerCrop()
                            .into(holder.thumbnail);


                    holder.selectionRadio.setChecked((selectedPosition == position));
                    v.setTag(R.id.checkBox, position);

                    holder.container.setOnClickListener(
                            new ItemClickListener(this, v, storyMusic)
                    );

                    holder.title.setText(storyMusic.get(position).getTitle());
                    return v;
                }
            };
        } else {

            adapter = new StoryLinkAdapter(this, R.layout.item_row_dialog, R.id.text, storyLinkList) {

                public ItemViewHolder holder;

                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    View v = convertView;
                    if (convertView == null) {
                        v = getLayoutInflater().inflate(R.layout.item_row_dialog, null);
                        holder = new ItemViewHolder();
                        holder.thumbnail = (ShapeableImageView) v.findViewById(R.id.image);
                        holder.title = (MaterialTextView) v.findViewById(R.id.text);
                        holder.selectionRadio = (MaterialRadioButton) v.findViewById(R.id.checkBox);
                        holder.container = (LinearLayout) v.findViewById(R.id.itemView);

                        v.setTag(holder);
                    } else {
                        holder = (ItemViewHolder) v.getTag();
                    }
                    // Link rows show no image, only the host as the title.
                    holder.thumbnail.setVisibility(View.GONE);

                    holder.selectionRadio.setChecked(selectedPosition == position);
                    v.setTag(R.id.checkBox, position);

                    holder.container.setOnClickListener(
                            new ItemClickListener(this, v, storyLinkList)
                    );

                    holder.title.setText(storyLinks.get(position).getHostUrl());
                    return v;
                }

            };
        }


        return adapter;

    }


    /**
     * Example: at count 0 with an ad loaded, the ad shows and the count becomes 1, then a new ad
     * is requested. Counts 1 and 2 take the else branch and rise to 3, and count 3 shows again. If
     * no ad is ready at a multiple of three, the count still rises, so the next chance comes at 6.
     */
    public final void showInterstitialAd() {
        int downloadCount = prefs.getInt("downloadCount", 0);
        if (interstitialAd != null && downloadCount % 3 == 0) {

            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("Google-AdMob", "The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d("Google-AdMob", "The ad failed to show."
                            + adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown. Make sure to set your reference to
                    // null so you don't show it a second time.
                    interstitialAd = null;
                    // Uses the count read before the ad was shown, stored once the ad is actually
                    // on screen.
                    prefs.edit().putInt("downloadCount", downloadCount + 1).apply();
                    Log.d("Google-AdMob", "The ad was shown.");

                    loadInterstitialAd();

                }
            });
            interstitialAd.show(VideoActivity.this);
        } else {
            Log.d("Google-AdMob", "The interstitial ad wasn't ready yet.");
            prefs.edit().putInt("downloadCount", downloadCount + 1).apply();
        }
    }

    /** Called by AdInitListener once Mobile Ads is initialised: requests the first interstitial. */
    public void onAdsInitialized() {
        loadInterstitialAd();
    }

    /** The story dialogs' list adapters; ItemClickListener moves their checked row. */
    public static class ReelMentionsAdapter extends ArrayAdapter<ReelMentions> {
        /**
         * selectedPosition starts at DEFAULT_INDEX, so the pre-checked row matches the dialog's
         * initial check.
         */
        public static int defaultFlag = 0;
        public final VideoActivity activity;
        public Integer selectedPosition;

        public ReelMentionsAdapter(VideoActivity activity, int resource, int textViewId, List<ReelMentions> items) {
            super(activity, resource, textViewId, items);
            this.activity = activity;
            this.selectedPosition = activity.DEFAULT_INDEX;
        }
    }

    /**
     * Same fields and start state as ReelMentionsAdapter, for music rows.
     */
    public static class MusicAdapter extends ArrayAdapter<MusicAsset> {
        public static int defaultFlag = 0;
        public final VideoActivity activity;
        public Integer selectedPosition;

        public MusicAdapter(VideoActivity activity, int resource, int textViewId, List<MusicAsset> items) {
            super(activity, resource, textViewId, items);
            this.activity = activity;
            this.selectedPosition = activity.DEFAULT_INDEX;
        }
    }

    /**
     * Same fields and start state as ReelMentionsAdapter, for link rows.
     */
    public static class StoryLinkAdapter extends ArrayAdapter<StoryEmbeddedLink> {
        public static int defaultFlag = 0;
        public final VideoActivity activity;
        public Integer selectedPosition;

        public StoryLinkAdapter(VideoActivity activity, int resource, int textViewId, List<StoryEmbeddedLink> items) {
            super(activity, resource, textViewId, items);
            this.activity = activity;
            this.selectedPosition = activity.DEFAULT_INDEX;
        }
    }
}
