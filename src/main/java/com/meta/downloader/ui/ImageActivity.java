/*
 * Shows one image full screen, either a remote image that can be downloaded or a file already
 * saved, and drives the toolbar actions around it. onCreate binds the layout by hand, copies the
 * launching intent's extras into public fields, optionally starts Mobile Ads, and loads the image
 * with Glide; onCreateOptionsMenu then shows only the items those extras support. A download runs
 * as an RxJava stream kept in a CompositeDisposable and reports through a snackbar and handler
 * objects that receive this activity. showInterstitialAd shows a loaded ad only when a persisted
 * counter is a multiple of three. On back, the row position and download state go back to the
 * caller as the result.
 */
package com.meta.downloader.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.meta.downloader.R;
import com.meta.downloader.activities.PostActivity;
import com.meta.downloader.dto.MusicAsset;
import com.meta.downloader.dto.ReelMentions;
import com.meta.downloader.dto.StoryEmbeddedLink;
import com.ortiz.touchview.TouchImageView;

import views.ViewBinder;

import app.ads.AdInitListener;
import app.ads.AdRequestFactory;
import app.net.ApiClients;
import app.net.InstaApi;
import app.ui.controls.ItemClickListener;
import com.meta.downloader.databinding.ActivityImageBinding;
import app.download.DownloadUtils;
import app.download.FileHelper;
import app.ui.listeners.ActionClickListener;
import requests.DownloadRequest;
import app.ui.DownloadResultHandler;
import app.ui.ImageActivityBase;
import app.ui.ImageDeleteDialogListener;
import app.ui.ImageDownloadCallback;
import app.ui.ImageToolbarClickListener;
import app.ui.ItemViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public class ImageActivity extends ImageActivityBase {

    /**
     * Set to false when the delete confirmation opens, so repeated taps on the menu item do not
     * stack dialogs.
     */
    public boolean deleteEnabled = true;

    /**
     * Used as the dialog theme override, where 0 means the builder's default theme.
     */
    private static final int NO_FLAGS = 0;

    /**
     * A remote URL from the "download_url" extra, or, when isDownloaded is true, replaced in
     * onCreate by the local file path that the share action needs.
     */
    public String downloadUrl;
    /**
     * The saved file's name from the "savedPath" extra; it is also passed to both download paths
     * and to DownloadResultHandler.
     */
    public String savedPath;
    public boolean isDownloaded;
    /**
     * Row position in the caller's list, sent back unchanged on back.
     */
    public int adapterPos;
    public ActivityImageBinding binding;
    public String TAG = ImageActivity.class.getSimpleName();
    public MenuItem downloadMenuItem;
    public MenuItem deleteMenuItem;
    public Snackbar snackbar;
    public MenuItem shareMenuItem;
    public ActivityResultLauncher<Intent> shareLauncher;
    public CompositeDisposable disposables;
    /**
     * The public Downloads directory plus the app name and a separator; onCreate appends
     * folderName when the intent has extras.
     */
    public String savePath;
    public boolean fromDownloadedResource = false;
    public String folderName;
    /**
     * The optional story and post extras below are null when absent; each null value hides its
     * menu item, and the handlers use only element 0 to preselect.
     */
    public ArrayList<String> embeddedFeed;
    public ArrayList<MusicAsset> storyMusic;
    public ArrayList<ReelMentions> mentionedUsers;
    public ArrayList<StoryEmbeddedLink> storyLinks;
    public String postCaption;
    public SharedPreferences prefs;

    /**
     * Holds a loaded ad waiting to be shown; it is null while loading, after a failed load, and
     * once shown.
     */
    public InterstitialAd interstitialAd;
    /**
     * Chooses the DownloadRequest path in downloadFile instead of the HTTP client.
     */
    public boolean fromWhatsapp  = false;
    public boolean isHighlights = false;


    /**
     * URL (and, for music, the title) of the row chosen in the story dialogs; set to the first
     * item before a dialog opens, to match the pre-checked row.
     */
    public String selectedUrl,selectedTitle;


    /**
     * Loading is asynchronous: interstitialAd is filled or cleared later by the callback, so it is
     * still unchanged when this method returns.
     */
    public void loadInterstitialAd(){
        InterstitialAd.load(ImageActivity.this,
                getString(R.string.interstitial_ad),
                AdRequestFactory.buildRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("Google-AdMob", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("Google-AdMob", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Shows the adapter as a single-choice list with row 0 checked. The item listener is null, so
     * row taps go through each adapter's own ItemClickListener. The positive button passes the
     * action code to ActionClickListener; the callers use 0 for music, 1 for links and 2 for
     * profiles.
     */
    public void showChoiceDialog(ListAdapter adapter, String title, String positive, int action){
        AlertDialog.Builder dialogBuilder =
                new MaterialAlertDialogBuilder(this,R.style.ThemeOverlay_Material3_MaterialAlertDialog_Centered)
                        .setTitle(title);
        // Single-choice list with the first item checked.
        AlertDialog.Builder params = dialogBuilder;
        params.setSingleChoiceItems(adapter, 0, null);
        params.setPositiveButton(positive, new ActionClickListener(ImageActivity.this,action));
        params.setNegativeButton("Cancel", null);
        params.setCancelable(true);
        dialogBuilder.show();
    }
    public final void showInterstitialAd(){
        // The counter persists across launches; on first use it is 0, and 0 % 3 == 0, so a loaded
        // ad shows right away.
        int downloadCount = prefs.getInt("downloadCount", 0);
        // Worked example: counts 0, 3 and 6 show the ad when one is loaded, while 1, 2, 4 and 5
        // only add one to the counter. If no ad is loaded at a multiple of three, the else branch
        // still adds one, so the next chance comes three counts later.
        if (interstitialAd != null && (downloadCount % 3 == 0)) {
            // Set the callback before showing the ad.
            int counter = downloadCount;
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("Google-AdMob", "The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("Google-AdMob", "The ad failed to show." + adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Set the ad reference to null so you don't show the ad a second time.
                    interstitialAd = null;
                    // The count moves past the multiple of three only once the ad actually shows;
                    // if showing fails, the count and the ad reference stay as they are and the
                    // next call tries again.
                    prefs.edit().putInt("downloadCount", counter + 1).apply();
                    Log.d("Google-AdMob", "The ad was shown.");
                    // Starts loading the next ad immediately, so one may be ready by the next
                    // multiple of three.
                    loadInterstitialAd();
                }
            });
            interstitialAd.show(ImageActivity.this);
        } else {
            Log.d("Google-AdMob", "The interstitial ad wasn't ready yet.");
            prefs.edit().putInt("downloadCount", downloadCount + 1).apply();
        }
    }

    @Override
    public void onBackPressed() {
        // Gives the caller the row position, the current isDownloaded value and the highlights
        // flag so it can update that row; setResult must come before super.onBackPressed()
        // finishes the activity.
        Intent intent = new Intent();
        intent.putExtra("adapterPos", adapterPos);
        intent.putExtra("isDownloaded", isDownloaded);
        intent.putExtra("isHighLights",isHighlights);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The views are then looked up in a fixed order, and missingId
        // always holds the id being checked, so the throw at the end names the first absent view.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_image, null, false);
        // Bind the layout's views; the first missing one is reported below.
        int missingId = R.id.adBanner;
        AdView adBanner = (AdView) ViewBinder.findChildView(rootView, R.id.adBanner);
        if (adBanner != null) {
            missingId = R.id.adsSpaceBanner;
            FrameLayout adsSpaceBanner = (FrameLayout) ViewBinder.findChildView(rootView, R.id.adsSpaceBanner);
            if (adsSpaceBanner != null) {
                missingId = R.id.imageView;
                TouchImageView imageView = (TouchImageView) ViewBinder.findChildView(rootView, R.id.imageView);
                if (imageView != null) {
                    missingId = R.id.toolBar;
                    MaterialToolbar toolBar = (MaterialToolbar) ViewBinder.findChildView(rootView, R.id.toolBar);
                    if (toolBar != null) {
                        // Reached only when all four views exist, so the binding never holds a
                        // null view.
                        binding = new ActivityImageBinding((ConstraintLayout) rootView,
                                adBanner, adsSpaceBanner, imageView, toolBar);
                        setContentView(binding.getRoot());

                        // Registered inside onCreate because the activity result API needs
                        // registration before the activity is started; results go to
                        // ImageDownloadCallback with mode 0.
                        shareLauncher = registerForActivityResult(
                                new ActivityResultContracts.StartActivityForResult(),
                                new ImageDownloadCallback(ImageActivity.this, 0)
                        );

                        // Example: this gives "<Downloads>/<app name>/"; with folderName "F" and
                        // savedPath "a.jpg", onCreate later builds "<Downloads>/<app
                        // name>/F/a.jpg".
                        savePath = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS) + File.separator
                                + getString(R.string.app_name) + File.separator;
                        // This store holds "downloadCount", which paces the interstitial.
                        prefs = getSharedPreferences(getString(R.string.instaPref), Context.MODE_PRIVATE);

                        // Without extras every field keeps its default, so downloadUrl stays null
                        // and isDownloaded stays false.
                        if (getIntent().getExtras() != null) {
                            downloadUrl = getIntent().getStringExtra("download_url");
                            savedPath = getIntent().getStringExtra("savedPath");
                            isDownloaded = getIntent().getBooleanExtra("isDownloaded", false);
                            adapterPos = getIntent().getIntExtra("adapterPos", 0);
                            fromDownloadedResource = getIntent().getBooleanExtra("isFromDownloadedResource", false);
                            fromWhatsapp = getIntent().getBooleanExtra("isFromWhatsapp",false);
                            isHighlights = getIntent().getBooleanExtra("isHighLights",false);
                            folderName = getIntent().getStringExtra("folderName");
                            savePath = savePath + folderName;
                            embeddedFeed = getIntent().getStringArrayListExtra("embeddedFeed");
                            // Unchecked casts: the extras must have been put as ArrayLists of
                            // these element types. A missing key yields null, which hides the
                            // matching menu item.
                            storyMusic = (ArrayList<MusicAsset>) getIntent().getSerializableExtra("storyMusic");
                            mentionedUsers = (ArrayList<ReelMentions>) getIntent().getSerializableExtra("mentionedUsers");
                            storyLinks = (ArrayList<StoryEmbeddedLink>) getIntent().getSerializableExtra("storyLinks");
                            postCaption = getIntent().getStringExtra("postCaption");
                        }
                        ((MaterialToolbar) binding.toolBar).setTitle("View Image");
                        setSupportActionBar((MaterialToolbar) binding.toolBar);
                        disposables = new CompositeDisposable();

                        ((MaterialToolbar) binding.toolBar).setNavigationOnClickListener(
                                new ImageToolbarClickListener(ImageActivity.this,0));

                        // Ads start unless "showAds" is false in the preferences named after the
                        // app; an absent key counts as true. These are separate preferences from
                        // prefs.
                        if(getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).
                                getBoolean("showAds",true) )
                        {
                            // The request configuration is set before initialize so that it
                            // applies to every later ad request.
                            RequestConfiguration testDevice = new RequestConfiguration.Builder().
                                    setTestDeviceIds(Arrays
                                            .asList("YOUR_TEST_DEVICE_ID")).build();
                            MobileAds.setRequestConfiguration(testDevice);
                            // No interstitial is requested until this initialisation reports back.
                            MobileAds.initialize(this,new AdInitListener(ImageActivity.this));
                        }

                        if (isDownloaded) {
                            // savePath ends with folderName and no separator, so one is inserted;
                            // folder "F" and file "a.jpg" give ".../F/a.jpg".
                            downloadUrl = savePath + File.separator + savedPath;
                        }

                        // Glide loads whichever value downloadUrl holds, a remote URL or a local
                        // file path, scaled with fitCenter to fit inside the view.
                        RequestBuilder<Drawable> thumb = Glide.with(this).
                                load(downloadUrl).
                                fitCenter();

                        // A CustomTarget receives the drawable and sets it directly on the
                        // TouchImageView instead of letting Glide bind the view.
                        thumb.into(
                                new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        ((TouchImageView) binding.imageView).setImageDrawable(resource);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                        Log.i(TAG, "onLoadCleared: image cleared from cache");
                                    }
                                });
                        // Returning here skips the throw below, which is reached only when a
                        // required view was missing.
                        return;
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form used in the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ig_download, menu);
        // Download is hidden for saved images, while share and delete are only ever made visible
        // for them; otherwise their visibility comes from the menu resource.
        downloadMenuItem = menu.findItem(R.id.downloadItem);
        if (isDownloaded) {
            downloadMenuItem.setVisible(false);
        }
        shareMenuItem = menu.findItem(R.id.share);
        if(isDownloaded){
            shareMenuItem.setVisible(true);
        }
        deleteMenuItem = menu.findItem(R.id.delete);
        if(isDownloaded){
            deleteMenuItem.setVisible(true);
        }
        // Each of these items hides only when its extra is null; an empty but non-null list keeps
        // it visible.
        MenuItem storyFeedItem = menu.findItem(R.id.downloadStoryFeedItem);
        if(embeddedFeed == null)
            storyFeedItem.setVisible(false);

        MenuItem storyMusicItem = menu.findItem(R.id.downloadMusic);
        if(storyMusic == null)
            storyMusicItem.setVisible(false);

        MenuItem mentionsItem = menu.findItem(R.id.mentionedUserProfile);
        if(mentionedUsers == null)
            mentionsItem.setVisible(false);

        MenuItem linkItem = menu.findItem(R.id.openEmbedLinks);
        if(storyLinks == null)
            linkItem.setVisible(false);

        MenuItem copyCaptionItem = menu.findItem(R.id.copyCaption);
        if( postCaption == null)
            copyCaptionItem.setVisible(false);

        return true;
    }

    @Override
    public void onDestroy() {
        // Disposing stops any running download stream, so its handlers no longer run against this
        // destroyed activity.
        disposables.dispose();
        ((AdView) binding.adView).destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The true flag is passed on as isSaveEnabled to DownloadResultHandler.
        if (item.getItemId() == R.id.downloadItem) {
            downloadFile(downloadUrl, savedPath, true);
            return true;
        } else if (item.getItemId() == R.id.downloadStoryFeedItem) {
            Intent postIntent = new Intent(this, PostActivity.class);
            // Only the first embedded post is opened, passed to PostActivity in the "insta_url"
            // extra.
            postIntent.putExtra("insta_url", embeddedFeed.get(0));
            startActivity(postIntent);
            return true;
        } else if (item.getItemId() == R.id.downloadMusic) {
            // Preselects the first track to match the row checked by showChoiceDialog; passing
            // only the music list makes createItemAdapter build a MusicAdapter.
            selectedUrl = storyMusic.get(0).getMusicDownloadUrl();
            selectedTitle = storyMusic.get(0).getTitle();
            showChoiceDialog(createItemAdapter(null,storyMusic,null),"Download Story Music(s)","Download",0);
            return true;
        } else if(item.getItemId() == R.id.mentionedUserProfile) {
            // Passing only the mentions list selects the ReelMentionsAdapter branch, and action 2
            // goes to the positive button.
            selectedUrl = mentionedUsers.get(0).getUserInstaUrl();
            showChoiceDialog(createItemAdapter(mentionedUsers,null,null),"Open User Profile(s)","Open",2);
            return true;
        } else if(item.getItemId() == R.id.openEmbedLinks) {
            // With both other lists null, createItemAdapter falls through to the StoryLinkAdapter
            // branch; action 1 goes to the positive button.
            selectedUrl = storyLinks.get(0).getRedirectedUrl();
            showChoiceDialog(createItemAdapter(null,null,storyLinks),"Visit Link(s)","Visit",1);
            return true;
        } else if (item.getItemId() == R.id.share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            // FileProvider needs a real local path here, which downloadUrl holds after onCreate
            // rewrote it for a downloaded image. The authority must match a provider declared in
            // the manifest, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(
                    this,
                    "com.meta.downloader",
                    new File(downloadUrl));
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shared_text));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setType("image/*");
            Intent chooser = Intent.createChooser(
                    share,
                    String.format("Share %s using", "Image"));
            // Besides the intent flag, read access to the URI is granted directly to each package
            // that resolves the chooser intent.
            List<ResolveInfo> resInfoList =
                    getPackageManager().queryIntentActivities(chooser, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // Launching through shareLauncher sends the return to ImageDownloadCallback mode 0;
            // this branch then falls through to the call to super below.
            shareLauncher.launch(chooser);

        } else if (item.getItemId() == R.id.delete) {
            if (deleteEnabled) {
                // Cleared before the dialog opens, so taps while it is showing do nothing.
                deleteEnabled = false;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(ImageActivity.this, NO_FLAGS);
                // Not cancelable, so the dialog closes only through Delete or Cancel, whose
                // ImageDeleteDialogListener instances get modes 0 and 1.
                dialogBuilder.setCancelable(false);
                AlertDialog.Builder confirmDialog = dialogBuilder.setTitle("Are you sure?");
                AlertDialog.Builder params = confirmDialog;
                params.setPositiveButton("Delete", new ImageDeleteDialogListener(ImageActivity.this, 0));
                params.setNegativeButton("Cancel", new ImageDeleteDialogListener(ImageActivity.this, 1));
                confirmDialog.show();
            }
        } else if (item.getItemId() == R.id.copyCaption) {
            FileHelper.copyToClipboard(ImageActivity.this,postCaption,
                    "Caption of Instagram post",
                    "caption is copied successfully");
        }
        // The download and story branches have already returned true; share, delete, copy caption
        // and unknown items all end up here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * One snackbar is reused for all messages: later calls only change its text, so once a
     * dismissible call has set a long duration and the DISMISS action, both stay. A new snackbar
     * is indefinite and anchored to the image view.
     */
    public void showSnackbar(String s, boolean isDismissable) {
        if (snackbar != null) {
            snackbar.setText(s);
        } else {
            snackbar = Snackbar.make((TouchImageView) binding.imageView, s, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
        }
        if (isDismissable) {
            snackbar.setDuration(BaseTransientBottomBar.LENGTH_LONG);
            snackbar.setAction("DISMISS", new ImageToolbarClickListener(ImageActivity.this,1));
        }
        snackbar.show();
    }

    public final void downloadFile(String url, String savedPath, boolean isSaveEnabled) {
        // This indefinite progress message stays until a later showSnackbar call replaces its
        // text.
        showSnackbar("Downloading...",false);

        Observable saveStream;
        // For fromWhatsapp items, DownloadRequest is the subscribe source. For all others, the URL
        // is fetched with the InstaApi client and DownloadUtils saves the response under the app
        // name and folderName.
        if(fromWhatsapp) {
            DownloadRequest downloadRequest = new DownloadRequest(ImageActivity.this, url, savedPath);
            saveStream = Observable.create(downloadRequest);
        } else {
            saveStream = DownloadUtils.saveFromRequest(
                    ApiClients.createInstagramClient().create(InstaApi.class).getHtml(url),
                    savedPath,
                    getString(R.string.app_name),
                    folderName);
        }

        // Subscribe with the result and error handlers; completion and subscription are no-ops.
        LambdaObserver observer = new LambdaObserver<>(
                new DownloadResultHandler(ImageActivity.this,isSaveEnabled,savedPath),
                new ImageDownloadCallback(ImageActivity.this,1),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
        // Subscribing starts the work; adding the observer to disposables lets onDestroy cancel
        // it.
        saveStream.subscribe(observer);
        disposables.add(observer);
    }


    /**
     * Callers pass one non-null list. The checks run in the order mentions, music, links, and the
     * last branch is taken whenever the first two are null.
     */
    public ListAdapter createItemAdapter(ArrayList<ReelMentions> mentions,ArrayList<MusicAsset> musicAssets,
                                          ArrayList<StoryEmbeddedLink> urls) {
        return
                mentions != null ?
                        new ReelMentionsAdapter(this, R.layout.item_row_dialog,R.id.text,mentions) {
                    // holder is reassigned on every getView call, from the new view or the reused
                    // view's tag, so it always refers to the row being bound.
                    private ItemViewHolder holder;

                            @Override
                            public View getView ( final int position, View convertView, final ViewGroup parent){
                                // A row view is created only when none is offered for reuse; the
                                // holder stored in its tag avoids repeated findViewById calls on
                                // reused rows.
                                if (convertView == null) {
                                    convertView = getLayoutInflater().inflate(R.layout.item_row_dialog, null);
                                    // this is a new view we are creating
                                    // set the viewholder data structure
                                    holder = new ItemViewHolder();
                                    holder.thumbnail = convertView.findViewById(R.id.image);
                                    holder.title = convertView.findViewById(R.id.text);
                                    holder.selectionRadio = convertView.findViewById(R.id.checkBox);
                                    holder.container = convertView.findViewById(R.id.itemView);
                                    // attach the viewholder object to the view
                                    // the viewholder is persisted with the view and can be
                                    // recalled
                                    convertView.setTag(holder);
                                } else {
                                    holder = (ItemViewHolder) convertView.getTag();
                                }
                                // Calling into() on a reused thumbnail replaces any earlier Glide
                                // request for that view, so a recycled row does not show the
                                // previous user's picture.
                                RequestBuilder thumb =
                                        (RequestBuilder) Glide
                                                .with(convertView)
                                                .load(mentions.get(position).getProfilePicUrl())
                                                .centerCrop();
                                thumb.into(holder.thumbnail);
                                // The radio is checked only for selectedPosition, initially 0.
                                // Storing the row index under the checkBox id lets the row's
                                // ItemClickListener know which row was tapped.
                                holder.selectionRadio.setChecked(selectedPosition == position);
                                convertView.setTag(R.id.checkBox, Integer.valueOf(position));
                                holder.container.setOnClickListener(new ItemClickListener(this, convertView, mentions));

                                holder.title.setText(mentions.get(position).getUserName());
                                return convertView;

                            }
                        }
                        :
                        musicAssets != null ?
                                new MusicAdapter(this, R.layout.item_row_dialog,R.id.text,musicAssets) {
                                    private ItemViewHolder holder;

                                    @Override
                                    public View getView ( final int position, View convertView, final ViewGroup parent){
                                        if (convertView == null) {
                                            convertView = getLayoutInflater().inflate(R.layout.item_row_dialog, null);
                                            // this is a new view we are creating
                                            // set the viewholder data structure
                                            holder = new ItemViewHolder();
                                            holder.thumbnail = convertView.findViewById(R.id.image);
                                            holder.title = convertView.findViewById(R.id.text);
                                            holder.selectionRadio = convertView.findViewById(R.id.checkBox);
                                            holder.container = convertView.findViewById(R.id.itemView);
                                            // attach the viewholder object to the view
                                            // the viewholder is persisted with the view and can be
                                            // recalled
                                            convertView.setTag(holder);
                                        } else {
                                            holder = (ItemViewHolder) convertView.getTag();
                                        }
                                        // If the cover artwork fails to load, ic_music is shown in
                                        // its place.
                                        RequestBuilder thumb =
                                                (RequestBuilder) ((RequestBuilder) Glide
                                                        .with(convertView)
                                                        .load(musicAssets.get(position).getCoverArtworkUri())
                                                        .error(R.drawable.ic_music))
                                                        .centerCrop();
                                        thumb.into(holder.thumbnail);
                                        holder.selectionRadio.setChecked(selectedPosition == position);
                                        convertView.setTag(R.id.checkBox, Integer.valueOf(position));
                                        holder.container.setOnClickListener(new ItemClickListener(this, convertView, musicAssets));

                                        holder.title.setText(musicAssets.get(position).getTitle());
                                        return convertView;

                                    }
                                }
                                :
                                new StoryLinkAdapter(this, R.layout.item_row_dialog,R.id.text,urls) {
                                    private ItemViewHolder holder;

                                    @Override
                                    public View getView ( final int position, View convertView, final ViewGroup parent){
                                        if (convertView == null) {
                                            convertView = getLayoutInflater().inflate(R.layout.item_row_dialog, null);
                                            // this is a new view we are creating
                                            // set the viewholder data structure
                                            holder = new ItemViewHolder();
                                            holder.thumbnail = convertView.findViewById(R.id.image);
                                            holder.title = convertView.findViewById(R.id.text);
                                            holder.selectionRadio = convertView.findViewById(R.id.checkBox);
                                            holder.container = convertView.findViewById(R.id.itemView);
                                            // attach the viewholder object to the view
                                            // the viewholder is persisted with the view and can be
                                            // recalled
                                            convertView.setTag(holder);
                                        } else {
                                            holder = (ItemViewHolder) convertView.getTag();
                                        }
                                        // Link rows have no image, and the thumbnail is hidden on
                                        // every bind, so reused rows never show one.
                                        holder.thumbnail.setVisibility(View.GONE);
                                        holder.selectionRadio.setChecked(selectedPosition == position);
                                        convertView.setTag(R.id.checkBox, Integer.valueOf(position));
                                        holder.container.setOnClickListener(new ItemClickListener(this, convertView, urls));

                                        // The text is read from the activity's storyLinks field,
                                        // not the urls argument; the one caller in
                                        // onOptionsItemSelected passes storyLinks as urls, so the
                                        // two match.
                                        holder.title.setText(storyLinks.get(position).getHostUrl());
                                        return convertView;

                                    }
                                };
    }

    /** Called by AdInitListener once Mobile Ads is initialised: requests the first interstitial. */
    public void onAdsInitialized() {
        loadInterstitialAd();
    }

    /** The story dialogs' list adapters; ItemClickListener moves their checked row. */
    public static class ReelMentionsAdapter extends ArrayAdapter<ReelMentions> {
        public static int defaultFlag = NO_FLAGS;
        public final ImageActivity activity;
        /**
         * Index of the checked row, starting at 0 to match the item showChoiceDialog preselects;
         * the same field in the two adapters below works the same way.
         */
        public Integer selectedPosition = 0;

        public ReelMentionsAdapter(ImageActivity activity, int resource, int textViewId, List<ReelMentions> items) {
            super(activity, resource, textViewId, items);
            this.activity = activity;
        }
    }

    public static class MusicAdapter extends ArrayAdapter<MusicAsset> {
        public static int defaultFlag = NO_FLAGS;
        public final ImageActivity activity;
        /**
         * Boxed Integer compared with an int in getView, so it is unboxed there and must never be
         * set to null.
         */
        public Integer selectedPosition = 0;

        public MusicAdapter(ImageActivity activity, int resource, int textViewId, List<MusicAsset> items) {
            super(activity, resource, textViewId, items);
            this.activity = activity;
        }
    }

    public static class StoryLinkAdapter extends ArrayAdapter<StoryEmbeddedLink> {
        public static int defaultFlag = NO_FLAGS;
        public final ImageActivity activity;
        public Integer selectedPosition = 0;

        public StoryLinkAdapter(ImageActivity activity, int resource, int textViewId, List<StoryEmbeddedLink> items) {
            super(activity, resource, textViewId, items);
            this.activity = activity;
        }
    }
}
