package com.meta.downloader.ui;

import a4.t_2;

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
import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.g1_2;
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

import e.i_2;

import errors.ErrorConsumer;

import app.ads2.AdRequestFactory;
import app.ads2.AdInitListener;

import j6.d0_2;
import j6.o_2;
import j6.p_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ui.listeners.ActionClickListener;

import k8.b_2;

import app.social.facebook.a0_2;
import app.social.facebook.d1_2;
import app.social.facebook.e0_2;
import app.social.facebook.f1_2;
import app.social.facebook.o1_2;
import app.social.facebook.p0_2;
import app.social.facebook.q1_2;
import app.social.facebook.s_2;
import app.social.facebook.u1_2;
import app.social.facebook.v1_2;

import app.ui.ItemViewHolder;
import app.ui.VideoActivityBase;
import app.ui.VideoDeleteDialogListener;
import app.ui.VideoToolbarClickListener;
import app.ui.VideoDownloadCallback;
import app.ui.controls.ItemClickListener;

import databinding.ActivityFullScreenBinding;

import download.DownloadResultConsumer;

import app.download.DownloadUtils;
import app.download.FileHelper;

public class VideoActivity extends VideoActivityBase {

    public ActivityFullScreenBinding binding;
    public o1_2 player;
    public Snackbar snackbar;
    public String downloadUrl;
    public String savedPath;
    public int adapterPosition;
    public boolean isDownloaded;
    public boolean autoPlay;
    public int currentWindow;
    public long playbackPosition;
    public boolean deleteDialogEnabled = true;
    public boolean isFromDownloadedResource = false;
    public boolean isFromWhatsapp = false;
    public boolean isHighlights = false;
    public String storagePath;
    public String folderName;

    public InterstitialAd interstitialAd;
    public SharedPreferences prefs;

    int DEFAULT_INDEX = 0;


    public ArrayList<String> embeddedFeed;
    public ArrayList<MusicAsset> storyMusic;
    public ArrayList<ReelMentions> mentionedUsers;
    public ArrayList<StoryEmbeddedLink> storyLinks;
    public String postCaption;


    public qc.a_2 disposables;

    public String selectedUrl;

    public String selectedTitle;

    public MenuItem downloadItem;
    public MenuItem shareItem;
    public MenuItem deleteItem;

    public androidx.activity.result.c_2<Intent> activityLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind the layout's views, failing on the first one that is missing
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_full_screen, null, false);
        // missingId is advanced before each lookup, so if binding stays null the exception names
        // the first view that was not found.
        int missingId = R.id.adBanner;
        AdView adBanner = (AdView) i_2.b(rootView, R.id.adBanner);
        if (adBanner != null) {
            missingId = R.id.adsSpaceBanner;
            FrameLayout adsSpaceBanner = (FrameLayout) i_2.b(rootView, R.id.adsSpaceBanner);
            if (adsSpaceBanner != null) {
                missingId = R.id.player;
                StyledPlayerView playerView = (StyledPlayerView) i_2.b(rootView, R.id.player);
                if (playerView != null) {
                    missingId = R.id.toolBar;
                    MaterialToolbar toolBar = (MaterialToolbar) i_2.b(rootView, R.id.toolBar);
                    if (toolBar != null) {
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
        // Player preferences live in the instaPref file, while the showAds switch below is read
        // from a separate file named after app_name.
        prefs = getSharedPreferences(getString(R.string.instaPref), Context.MODE_PRIVATE);

        ((StyledPlayerView) binding.player).setShowNextButton(false);
        ((StyledPlayerView) binding.player).setShowPreviousButton(false);
        ((StyledPlayerView) binding.player).setShowRewindButton(true);


        // Ends with a separator so a folder name can be appended directly, e.g.
        // ".../Download/<app_name>/" + "Reels".
        storagePath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        + File.separator + getString(R.string.app_name)
                        + File.separator;

        // Ads are on unless the showAds flag was stored as false.
        if (getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).getBoolean("showAds", true)) {


            List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(testDeviceIds)
                            .build();
            MobileAds.setRequestConfiguration(configuration);
            MobileAds.initialize(this, new AdInitListener(this));
        }


        activityLauncher =
                q(
                        new d.c_2(),
                        new VideoDownloadCallback(this, 0)
                );

        Log.i("VideoScreenActivity", "STORAGE PATH: " + storagePath);

        // Without extras every field keeps its default: isDownloaded false, adapterPosition 0 and
        // all optional lists null, which hides their menu items.
        if (getIntent().getExtras() != null) {
            downloadUrl = getIntent().getStringExtra("download_url");
            savedPath = getIntent().getStringExtra("savedPath");
            isDownloaded = getIntent().getBooleanExtra("isDownloaded", false);
            adapterPosition = getIntent().getIntExtra("adapterPos", 0);
            isFromDownloadedResource = getIntent().getBooleanExtra("isFromDownloadedResource", false);
            isFromWhatsapp = getIntent().getBooleanExtra("isFromWhatsapp", false);
            isHighlights = getIntent().getBooleanExtra("isHighLights", false);
            folderName = getIntent().getStringExtra("folderName");
            // After this storagePath has no trailing separator, which is why the downloaded path
            // below adds one.
            storagePath = storagePath + folderName; //set storage path according to saved resource

            embeddedFeed = getIntent().getStringArrayListExtra("embeddedFeed");
            storyMusic = (ArrayList<MusicAsset>) getIntent().getSerializableExtra("storyMusic");
            mentionedUsers = (ArrayList<ReelMentions>) getIntent().getSerializableExtra("mentionedUsers");
            storyLinks = (ArrayList<StoryEmbeddedLink>) getIntent().getSerializableExtra("storyLinks");
            postCaption = getIntent().getStringExtra("postCaption");
        }

        ((MaterialToolbar) binding.toolBar).setTitle(savedPath);

        MaterialToolbar toolbar = (MaterialToolbar) binding.toolBar;
        u().z(toolbar);

        // A downloaded item plays from local storage, e.g. ".../Download/<app_name>/Reels" + "/" +
        // "clip.mp4"; otherwise downloadUrl stays the remote URL from the intent.
        if (isDownloaded) {
            downloadUrl = storagePath + File.separator + savedPath;
        }


        ((MaterialToolbar) binding.toolBar).setNavigationOnClickListener(new VideoToolbarClickListener(this, 0));

        disposables = new qc.a_2(0);


        // A recreated activity resumes from the values written in onSaveInstanceState.
        if (savedInstanceState != null) {
            autoPlay = savedInstanceState.getBoolean("auto_play");
            currentWindow = savedInstanceState.getInt("window");
            playbackPosition = savedInstanceState.getLong("position");
        } else {

            autoPlay = true;
            // -1 means no saved window, so initializePlayer will not seek and playbackPosition is
            // not read.
            currentWindow = -1;
            playbackPosition = -9223372036854775807L;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        ((StyledPlayerView) binding.player).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);//enable full screen mode
        // Player setup is split on d0_2.a: at 23 or below it happens here and is undone in
        // onPause; above 23 onStart builds it and onStop releases it. The null check lets this
        // path rebuild a player that does not exist yet.
        if (d0_2.a <= 23 || player == null) {
            initializePlayer();
            if (((StyledPlayerView) binding.player).x instanceof GLSurfaceView) {
                ((GLSurfaceView) ((StyledPlayerView) binding.player).x).onResume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //start playback
        if (d0_2.a > 23) {
            initializePlayer();
            if (((StyledPlayerView) binding.player).x instanceof GLSurfaceView) {
                ((GLSurfaceView) ((StyledPlayerView) binding.player).x).onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //stop playback
        if (d0_2.a > 23) {
            if (((StyledPlayerView) binding.player).x instanceof GLSurfaceView) {
                ((GLSurfaceView) ((StyledPlayerView) binding.player).x).onPause();
            }
            releasePlayer();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        //stop playback
        if (d0_2.a <= 23) {
            if (((StyledPlayerView) binding.player).x instanceof GLSurfaceView) {
                ((GLSurfaceView) ((StyledPlayerView) binding.player).x).onPause();
            }
            releasePlayer();
        }
    }


    @Override
    public void onBackPressed() {
        // Returns the row position and flags so the caller can update the matching item.
        Intent intent = new Intent();
        intent.putExtra("adapterPos", adapterPosition);
        intent.putExtra("isDownloaded", isDownloaded);
        intent.putExtra("isHighLights", isHighlights);
        setResult(Activity.RESULT_OK, intent);
        A.b();
    }

    public final void initializePlayer() {

        // configure and build the player
        l4.t_2 builder = new l4.t_2(this);
        // Every change to the builder is preceded by a check on builder.r, and builder.r is set to
        // true last, after n is set.
        j6.a_2.a(true);
        j6.a_2.d(!builder.r);
        builder.n = 5000L;
        j6.a_2.d(!builder.r);
        builder.r = true;
        player = new o1_2(builder);
        p0_2 mediaItem = p0_2.c(downloadUrl);

        // apply the default attributes to the new player
        o1_2 exoPlayer = player;
        n4.e_2 attributes = n4.e_2.z;
        exoPlayer.m0();
        // G is only set at the end of releasePlayer, so a released player skips this block.
        if (!exoPlayer.G) {
            // Attributes and listener callbacks are only updated when they differ from the current
            // ones.
            if (!d0_2.a(exoPlayer.z, attributes)) {
                exoPlayer.z = attributes;
                exoPlayer.h0(1, 3, attributes);
                exoPlayer.k.c(d0_2.A(1));
                exoPlayer.h.W(attributes);
                for (f1_2.e_2 listener : exoPlayer.g) {
                    listener.W(attributes);
                }
            }
            exoPlayer.j.c(attributes);
            boolean playWhenReady = exoPlayer.m();
            int command = exoPlayer.j.e(playWhenReady, exoPlayer.B());
            exoPlayer.l0(playWhenReady, command, o1_2.e0(playWhenReady, command));
        }

        // Uses the saved autoPlay value so a paused video stays paused after recreation.
        player.y(autoPlay);
        ((StyledPlayerView) binding.player).setPlayer(player);
        // The screen is kept on only while the player reports that it should be.
        player.v(new f1_2.e_2() {
            @Override
            public void x(boolean shouldKeepScreenOn) {
                ((StyledPlayerView) binding.player).setKeepScreenOn(shouldKeepScreenOn);
            }
        });


        // These buttons exist only once the controller layout is inflated, so both lookups may
        // return null.
        Button seekForward = findViewById(R.id.exo_ffwd_with_amount);
        if (seekForward != null) {
            seekForward.setTextColor(getColor(R.color.white));
        }
        Button seekRewind = findViewById(R.id.exo_rew_with_amount);
        if (seekRewind != null) {
            seekRewind.setTextColor(getColor(R.color.white));
        }

        // The seek comes before the media list is set, and the second argument to i0 is the
        // inverse of haveStartPosition.
        boolean haveStartPosition = currentWindow != -1;
        if (haveStartPosition) {
            player.k(currentWindow, playbackPosition);
        }

        player.i0(Collections.singletonList(mediaItem), !haveStartPosition);

        player.c();

    }

    /**
     * Does nothing when no player exists, so repeated calls from onPause and onStop are harmless.
     */
    public final void releasePlayer() {
        if (player != null) {
            // Must run before teardown so autoPlay, window and position come from the live player.
            updateResumeState();
            o1_2 exoPlayer = player;
            exoPlayer.m0();
            if (d0_2.a < 21) {
                AudioTrack audioTrack = exoPlayer.o;
                if (audioTrack != null) {
                    audioTrack.release();
                    exoPlayer.o = null;
                }
            }
            exoPlayer.i.a(false);
            q1_2 volumeManager = exoPlayer.k;
            q1_2.c_2 volumeReceiver = volumeManager.e;
            // An unregister failure is only logged; the receiver reference is cleared either way
            // so it is never unregistered twice.
            if (volumeReceiver != null) {
                try {
                    volumeManager.a.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException e) {
                    p_2.d("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.e = null;
            }
            u1_2 wakeLockManager = exoPlayer.l;
            wakeLockManager.d = false;
            wakeLockManager.a();
            v1_2 wifiLockManager = exoPlayer.m;
            wifiLockManager.d = false;
            wifiLockManager.a();
            l4.e_2 focusManager = exoPlayer.j;
            focusManager.c = null;
            focusManager.a();

            a0_2 playerImpl = exoPlayer.d;
            String playerHash = Integer.toHexString(System.identityHashCode(playerImpl));
            String deviceInfo = d0_2.e_4;
            String registeredModules;
            synchronized (e0_2.class) {
                registeredModules = e0_2.b;
            }
            Log.i("ExoPlayerImpl", "Release " + playerHash + " [" + "ExoPlayerLib/2.16.1" + "] ["
                    + deviceInfo + "] [" + registeredModules + "]");
            l4.d0_2 internalPlayer = playerImpl.h;
            boolean released;
            synchronized (internalPlayer) {
                // An already released player or a dead playback thread counts as released and
                // skips the release message.
                if (!internalPlayer.T && internalPlayer.C.isAlive()) {
                    internalPlayer.B.f(7);
                    internalPlayer.o0(new s_2(internalPlayer), internalPlayer.P);
                    released = internalPlayer.T;
                } else {
                    released = true;
                }
            }
            // Listeners get event 10 only when the internal release did not report completion.
            if (!released) {
                o_2 listeners = playerImpl.i;
                listeners.b(10, t_2.x);
                listeners.a();
            }
            playerImpl.i.c();
            playerImpl.f.j(null);
            m4.p_2 analytics = playerImpl.o;
            if (analytics != null) {
                playerImpl.q.d(analytics);
            }
            d1_2 playbackInfo = playerImpl.E.g(1);
            playerImpl.E = playbackInfo;
            d1_2 resetPlaybackInfo = playbackInfo.a(playbackInfo.b);
            playerImpl.E = resetPlaybackInfo;
            resetPlaybackInfo.q = resetPlaybackInfo.s;
            playerImpl.E.r = 0L;

            m4.p_2 playerAnalytics = exoPlayer.h;
            j6.m_2 analyticsHandler = playerAnalytics.B;
            j6.a_2.e(analyticsHandler);
            analyticsHandler.c(new g1_2(playerAnalytics));
            exoPlayer.g0();
            Surface surface = exoPlayer.q;
            if (surface != null) {
                surface.release();
                exoPlayer.q = null;
            }
            if (exoPlayer.F) {
                throw new NullPointerException();
            }
            exoPlayer.C = Collections.emptyList();
            // Setting G marks the player as released; initializePlayer skips its attribute block
            // for such a player.
            exoPlayer.G = true;
            // Clearing the field lets onResume's null check build a fresh player.
            player = null;
        }
    }

    public void scanMediaFile() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Scans storagePath, which after onCreate includes the folder name, not a single file.
        Uri contentUri = Uri.fromFile(new File(storagePath));
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.ig_download, menu);
        downloadItem = menu.findItem(R.id.downloadItem);

        // Download is offered only for items not yet saved; share and delete only for saved ones.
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


        // Each optional item is hidden when its extra was absent. The handlers read entry 0, so a
        // non-null list is expected to hold at least one entry.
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
        if (item.getItemId() == R.id.downloadItem) {

            String url = downloadUrl;
            String path = savedPath;

            showSnackbar("Downloading...", false);

            // Adding the observer to disposables lets onDestroy cancel a download that is still
            // running.
            qc.a_2 downloadDisposables = disposables;
            pc.d_2<Boolean> download =
                    DownloadUtils.observeDownload(url, path, getString(R.string.app_name), folderName, isFromWhatsapp);
            pc.i_2 scheduler = dd.a_2.b;
            pc.d_2 scheduledDownload = download.f(scheduler).g(scheduler).b(dd.a_2.a).b(oc.b_2.a());
            wc.c_2 observer = new wc.c_2<>(new DownloadResultConsumer(this, path), ErrorConsumer.INSTANCE,
                    uc.a_2.b, uc.a_2.c);
            scheduledDownload.d(observer);
            downloadDisposables.b(observer);

            return true;

        } else if (item.getItemId() == R.id.downloadStoryFeedItem) {
            Log.e("VideoScreenActivity", "Feed: " + Arrays.toString(embeddedFeed.toArray()));
            Intent intent = new Intent(this, PostActivity.class);
            intent.putExtra("insta_url", embeddedFeed.get(0));
            startActivity(intent);
            return true;

        } else if (item.getItemId() == R.id.downloadMusic) {
            // selectedUrl starts at entry 0 to match the first row, which the dialog shows as
            // checked.
            selectedUrl = storyMusic.get(0).getMusicDownloadUrl();
            selectedTitle = storyMusic.get(0).getTitle();
            // The last argument selects the action: 0 downloads music, 1 visits a link, 2 opens a
            // profile.
            showOptionsDialog(createAdapter(null, storyMusic, null), "Download Story Music(s)", "Download", 0);
            return true;

        } else if (item.getItemId() == R.id.mentionedUserProfile) {
            selectedUrl = mentionedUsers.get(0).getUserInstaUrl();
            showOptionsDialog(createAdapter(mentionedUsers, null, null), "Open User Profile(s)", "Open", 2);
            return true;
        } else if (item.getItemId() == R.id.openEmbedLinks) {
            selectedUrl = storyLinks.get(0).getRedirectedUrl();
            showOptionsDialog(createAdapter(null, null, storyLinks), "Visit Link(s)", "Visit", 1);
            return true;
        } else if (item.getItemId() == R.id.share) {

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            // The authority string must match the FileProvider declared in the manifest or the URI
            // cannot be built. downloadUrl is a local path here because share is only shown for
            // downloaded items.
            Uri videoFileUri =
                    FileProvider.b(this, "com.meta.downloader", new File(downloadUrl));
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoFileUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shared_text));
            String type = "video";
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType(type + "/*");

            // With type "video" the title reads "Share Video using".
            Intent chooserIntent = Intent.createChooser(shareIntent, String.format("Share %s using", type.substring(0, 1).toUpperCase() + type.substring(1)));
            List<ResolveInfo> resInfoList =
                    getPackageManager().queryIntentActivities(chooserIntent,
                            PackageManager.MATCH_DEFAULT_ONLY);

            // Grants read access to every app that can receive the chooser intent.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName,
                        videoFileUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            activityLauncher.a(chooserIntent, null);

        } else if (item.getItemId() == R.id.delete) {
            // Cleared on first tap so repeated taps cannot open more than one dialog until the
            // flag is set back to true.
            if (deleteDialogEnabled) {
                deleteDialogEnabled = false;
                b_2 dialogBuilder = new b_2(this, 0);
                // not cancelable
                dialogBuilder.a.n = false;
                androidx.appcompat.app.d_2.a_2 alertBuilder = dialogBuilder.l("Are you sure?");
                AlertController.b_2 params = alertBuilder.a;
                params.h = "Delete";
                params.i = new VideoDeleteDialogListener(this, 0);
                params.j = "Cancel";
                params.k = new VideoDeleteDialogListener(this, 1);
                alertBuilder.k();
            }
        } else if (item.getItemId() == R.id.copyCaption) {
            FileHelper.copyToClipboard(this, postCaption, "Caption of Instagram post", "caption is copied successfully");
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Refreshes the fields from the live player before they are written to the bundle.
        updateResumeState();
        outState.putBoolean("auto_play", autoPlay);
        outState.putInt("window", currentWindow);
        outState.putLong("position", playbackPosition);
    }

    public final void updateResumeState() {
        if (player != null) {
            autoPlay = player.m();
            currentWindow = player.E();
            // Clamped so a negative position is never stored.
            playbackPosition = Math.max(0L, player.A());
        }
    }

    public void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.interstitial_ad), AdRequestFactory.buildRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.i("Google-AdMob", loadAdError.getMessage());
                // Clearing the field makes showInterstitialAd take the not-ready branch.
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

        androidx.appcompat.app.d_2.a_2 builder =
                new b_2(this, R.style.ThemeOverlay_Material3_MaterialAlertDialog_Centered).l(title);

        // single-choice list with the first entry checked
        AlertController.b_2 params = builder.a;
        params.q = adapter;
        params.r = null;
        // The checked row starts at DEFAULT_INDEX, matching the entry preselected in selectedUrl.
        params.w = DEFAULT_INDEX;
        params.v = true;
        params.h = btnText;
        params.i = new ActionClickListener(this, actionType);
        params.j = "Cancel";
        params.k = null;
        params.n = true;

        builder.k();
    }

    public void showSnackbar(String txt, boolean showDismissAction) {
        // One snackbar is reused; later calls only replace its text.
        if (snackbar != null) {
            snackbar.l(txt);
        } else {
            // LENGTH_INDEFINITE keeps it on screen until it is dismissed or replaced.
            snackbar = Snackbar.j((StyledPlayerView) binding.player, txt, Snackbar.LENGTH_INDEFINITE);
            snackbar.c.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        }

        if (showDismissAction) {
            snackbar.e_4 = 0;
            snackbar.k("DISMISS", new VideoToolbarClickListener(this, 1));
        }

        snackbar.m();
    }

    @Override
    public void onDestroy() {
        // Cancels pending downloads so their results no longer reach this activity.
        disposables.c();
        ((AdView) binding.adBanner).destroy();
        super.onDestroy();
    }

    /**
     * Only one list is used, in the order mentions, then music, then links; if the first two are
     * null the links adapter is built.
     */
    public ListAdapter createAdapter(ArrayList<ReelMentions> mentionedUsers, ArrayList<MusicAsset> storyMusic, ArrayList<StoryEmbeddedLink> storyLinkList) {

        ListAdapter adapter;

        if (mentionedUsers != null) {
            adapter = new ArrayAdapter<ReelMentions>(this, R.layout.item_row_dialog, R.id.text, mentionedUsers) {

                // Starts at DEFAULT_INDEX, so the first row is checked.
                public Integer selectedIndex = DEFAULT_INDEX;
                // A single holder field is reassigned on every getView call, so it only refers to
                // the row currently being bound.
                public ItemViewHolder holder;

                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    View v = convertView;
                    if (convertView == null) {
                        v = getLayoutInflater().inflate(R.layout.item_row_dialog, null);
                        holder = new ItemViewHolder();
                        holder.imageView = (ShapeableImageView) v.findViewById(R.id.image);
                        holder.textView = (MaterialTextView) v.findViewById(R.id.text);
                        holder.radioButton = (MaterialRadioButton) v.findViewById(R.id.checkBox);
                        holder.itemView = (LinearLayout) v.findViewById(R.id.itemView);

                        v.setTag(holder);
                    } else {
                        holder = (ItemViewHolder) v.getTag();
                    }

                    com.bumptech.glide.b_2.f(v)
                            .j(mentionedUsers.get(position).getProfilePicUrl())
                            .b()
                            .H(holder.imageView);


                    holder.radioButton.setChecked(selectedIndex == position);
                    // The row position is stored under the checkBox key, separate from the holder
                    // stored as the view's plain tag.
                    v.setTag(R.id.checkBox, position);
                    holder.itemView.setOnClickListener(
                            new ItemClickListener(this, v, mentionedUsers)
                    );

                    holder.textView.setText(mentionedUsers.get(position).getUserName());
                    return v;
                }
            };
        } else if (storyMusic != null) {

            adapter = new ArrayAdapter<MusicAsset>(this, R.layout.item_row_dialog, R.id.text, storyMusic) {

                public Integer selectedIndex = DEFAULT_INDEX;
                public ItemViewHolder holder;

                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    View v = convertView;
                    if (convertView == null) {
                        v = getLayoutInflater().inflate(R.layout.item_row_dialog, null);
                        holder = new ItemViewHolder();
                        holder.imageView = (ShapeableImageView) v.findViewById(R.id.image);
                        holder.textView = (MaterialTextView) v.findViewById(R.id.text);
                        holder.radioButton = (MaterialRadioButton) v.findViewById(R.id.checkBox);
                        holder.itemView = (LinearLayout) v.findViewById(R.id.itemView);

                        v.setTag(holder);
                    } else {
                        holder = (ItemViewHolder) v.getTag();
                    }

                    com.bumptech.glide.b_2.f(v)
                            .j(storyMusic.get(position).getCoverArtworkUri())
                            .h(R.drawable.ic_music)
                            .b()
                            .H(holder.imageView);


                    holder.radioButton.setChecked((selectedIndex == position));
                    v.setTag(R.id.checkBox, position);

                    holder.itemView.setOnClickListener(
                            new ItemClickListener(this, v, storyMusic)
                    );

                    holder.textView.setText(storyMusic.get(position).getTitle());
                    return v;
                }
            };
        } else {

            adapter = new ArrayAdapter<StoryEmbeddedLink>(this, R.layout.item_row_dialog, R.id.text, storyLinkList) {

                public Integer selectedIndex = DEFAULT_INDEX;
                public ItemViewHolder holder;

                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    View v = convertView;
                    if (convertView == null) {
                        v = getLayoutInflater().inflate(R.layout.item_row_dialog, null);
                        holder = new ItemViewHolder();
                        holder.imageView = (ShapeableImageView) v.findViewById(R.id.image);
                        holder.textView = (MaterialTextView) v.findViewById(R.id.text);
                        holder.radioButton = (MaterialRadioButton) v.findViewById(R.id.checkBox);
                        holder.itemView = (LinearLayout) v.findViewById(R.id.itemView);

                        v.setTag(holder);
                    } else {
                        holder = (ItemViewHolder) v.getTag();
                    }
                    // Link rows have no image, so the view is hidden.
                    holder.imageView.setVisibility(View.GONE);

                    holder.radioButton.setChecked(selectedIndex == position);
                    v.setTag(R.id.checkBox, position);

                    holder.itemView.setOnClickListener(
                            new ItemClickListener(this, v, storyLinkList)
                    );

                    holder.textView.setText(storyLinks.get(position).getHostUrl());
                    return v;
                }

            };
        }


        return adapter;

    }


    public final void showInterstitialAd() {
        // The count is read once; both increments below use this value plus one.
        int downloadCount = prefs.getInt("downloadCount", 0);
        // Ads show only at counts 0, 3, 6 and so on, and only when one is loaded. If none is
        // loaded at 3 the count still moves to 4, so the next chance is at 6.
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
                    // The count advances only once the ad is shown; if showing fails it stays, and
                    // the next call tries again at the same count.
                    prefs.edit().putInt("downloadCount", downloadCount + 1).apply();
                    Log.d("Google-AdMob", "The ad was shown.");

                    // Loads the next ad at once, since the field was just cleared.
                    loadInterstitialAd();

                }
            });
            interstitialAd.show(VideoActivity.this);
        } else {
            Log.d("Google-AdMob", "The interstitial ad wasn't ready yet.");
            // Counts this download even though no ad was shown.
            prefs.edit().putInt("downloadCount", downloadCount + 1).apply();
        }
    }


}
