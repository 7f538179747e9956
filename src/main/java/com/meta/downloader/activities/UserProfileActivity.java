/*
 * Instagram profile viewer. onCreate builds request headers from the instaPref preferences,
 * registers the two result launchers, wires three lists (a horizontal highlights tray and
 * two-column grids for highlight items and stories), then calls loadProfile with the trimmed
 * "userId" extra. showProfile fills the header and starts two requests, for highlights and for
 * active stories. Tapping a highlight fetches its items through the same reelItems pipeline. Card
 * actions open, share, save or delete through the two inner listeners. Downloads and shares both
 * feed showInterstitialAd's counter, and every subscription is held in disposables until
 * onDestroy.
 */
package com.meta.downloader.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.meta.downloader.R;
import com.meta.downloader.dto.HighLightsTrayItem;
import com.meta.downloader.dto.InstaStatusReelsItem;
import com.meta.downloader.dto.InstaStatusTray;
import com.meta.downloader.dto.UserHighLights;
import com.meta.downloader.dto.UserProfile;
import com.meta.downloader.ui.ImageActivity;
import com.meta.downloader.ui.VideoActivity;

import app.ads.AdInitListener;
import app.ads.AdRequestFactory;
import app.adapter.HighlightsTrayAdapter;
import app.adapter.InstaReelsAdapter;
import app.download.DownloadUtils;
import app.download.FileHelper;
import app.net.ApiClients;
import app.net.InstaApi;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickFlagListener;
import app.ui.listeners.CopyBioClickListener;
import app.ui.listeners.ItemActionListener;
import app.ui.listeners.UserProfileBaseActivity;
import app.ui.listeners.UserProfileClickListener;

import com.meta.downloader.databinding.ActivityUserProfileBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * An Instagram user's profile: picture, names and bio, the highlights tray with the items of the
 * chosen highlight, and the active stories. Reached with the extra "userId", which holds a profile
 * link (or a bare user name).
 */
public class UserProfileActivity extends UserProfileBaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public String tag = "UserProfileActivity";
    public ActivityUserProfileBinding binding;
    public SharedPreferences prefs;
    /**
     * Holds every request's subscription; disposing it in onDestroy stops callbacks from reaching
     * the views of a destroyed screen.
     */
    public CompositeDisposable disposables;
    public HashMap<String, String> headers;
    /**
     * Full path of the Instagram download folder; shareItem builds file paths from it.
     */
    public String downloadDir;
    /**
     * Names of files already in the Instagram folder. Read once in onCreate and extended after
     * each successful download; reelItems marks items whose getFilePath is in it.
     */
    public ArrayList<String> downloadedFiles;
    public UserProfile userProfile;
    public HighlightsTrayAdapter highlightsAdapter;
    public InstaReelsAdapter storiesAdapter;
    public InstaReelsAdapter highLightItemsAdapter;
    public ActivityResultLauncher<Intent> viewerLauncher;
    public ActivityResultLauncher<Intent> shareLauncher;
    public InterstitialAd interstitialAd;
    public Snackbar snackbar;
    /**
     * Index into highlightsAdapter.items of the selected tray entry, -1 while none is chosen.
     */
    public int selectedHighlight = -1;
    /**
     * Cleared when a delete dialog opens, so another tap cannot stack a second dialog; no method
     * of this class sets it back to true.
     */
    public boolean canDelete = true;
    /**
     * Allows one download at a time across both lists; downloadItem clears it, and both the
     * success and the error path of the request set it again.
     */
    public boolean canDownload = true;

    /**
     * Target of the cancel button of a story's delete dialog.
     */
    public class ItemCallback {
        public final UserProfileActivity activity = UserProfileActivity.this;
    }

    /**
     * Target of the cancel button of a highlight item's delete dialog.
     */
    public class OtherItemCallback {
        public final UserProfileActivity activity = UserProfileActivity.this;
    }

    // Card buttons of the stories list: save downloads, download shares, delete deletes.
    public class StoriesItemActionListener extends ItemCallback implements InstaReelsAdapter.ReelsActionListener {
        @Override
        public void onItemClick(int position) {
            // false marks a story, so onViewerResult routes the viewer's answer back to
            // storiesAdapter.
            openItem(storiesAdapter, position, false);
        }

        @Override
        public void onItemLongClick(int position) {
            Log.i(tag, "onItemLongClick: " + position);
        }

        @Override
        public void onDownloadClick(int position) {
            shareItem(storiesAdapter, position);
        }

        @Override
        public void onDeleteClick(int position) {
            if (canDelete) {
                canDelete = false;
                // ActionClickListener receives this callback object and the row, ClickFlagListener
                // only the callback object; the dialog cannot be cancelled, so one of its two
                // buttons always closes it.
                confirmDelete(new ActionClickListener(this, position), new ClickFlagListener(this));
            }
        }

        @Override
        public void onSaveClick(int position) {
            downloadItem(storiesAdapter, position);
        }
    }

    // Card buttons of the chosen highlight's items, as for the stories.
    public class HighlightsItemActionListener extends OtherItemCallback implements InstaReelsAdapter.ReelsActionListener {
        @Override
        public void onItemClick(int position) {
            // true marks a highlight item, so the viewer's answer goes back to
            // highLightItemsAdapter.
            openItem(highLightItemsAdapter, position, true);
        }

        @Override
        public void onItemLongClick(int position) {
            Log.i(tag, "onItemLongClick: " + position);
        }

        @Override
        public void onDownloadClick(int position) {
            shareItem(highLightItemsAdapter, position);
        }

        @Override
        public void onDeleteClick(int position) {
            if (canDelete) {
                canDelete = false;
                confirmDelete(new ActionClickListener(this, position), new ClickFlagListener(this));
            }
        }

        @Override
        public void onSaveClick(int position) {
            downloadItem(highLightItemsAdapter, position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // The instaPref file holds the cookie and app-ID values used below, and also the
        // interstitial counter; "showAds" is read from the separate app_name file.
        prefs = getSharedPreferences(getString(R.string.instaPref), MODE_PRIVATE);
        disposables = new CompositeDisposable();
        downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                File.separator + getString(R.string.app_name) + File.separator + "Instagram";
        // Loaded before any list is filled, because reelItems checks items against it.
        downloadedFiles = FileHelper.listDownloadedFiles("Instagram");

        headers = new HashMap<>();
        // When no cookie is stored, the not_loggedIn_cookie resource is sent instead, so the
        // cookie header always carries a value.
        String cookie = prefs.getString("cookies", "");
        // This one headers map is sent with every Instagram request of the screen: profile,
        // highlights and reels media.
        headers.put("user-agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0.3 Safari/605.1.15");
        headers.put("X-IG-App-ID", prefs.getString("X-IG-App-ID", ""));
        headers.put("X-ASBD-ID", prefs.getString("X-ASBD-ID", ""));
        headers.put("cookie", cookie.isEmpty() ? getString(R.string.not_loggedIn_cookie) : cookie);
        headers.put("Accept-Language", "en-us");
        headers.put("Origin", "https://www.instagram.com");
        headers.put("Referer", "https://www.instagram.com");

        // The Activity Result API requires both launchers to be registered before the activity
        // starts. A share's return is passed to showInterstitialAd whatever its result.
        viewerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onViewerResult);
        shareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> showInterstitialAd());

        binding.toolBar.setNavigationOnClickListener(new UserProfileClickListener(this, 0));

        highlightsAdapter = new HighlightsTrayAdapter();
        // The tray reports the tapped position to onHighlightClick.
        highlightsAdapter.listener = this::onHighlightClick;
        binding.highlightsTray.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.highlightsTray.setAdapter(highlightsAdapter);

        highLightItemsAdapter = new InstaReelsAdapter();
        highLightItemsAdapter.listener = new HighlightsItemActionListener();
        binding.highlightItems.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        binding.highlightItems.setAdapter(highLightItemsAdapter);

        storiesAdapter = new InstaReelsAdapter();
        storiesAdapter.listener = new StoriesItemActionListener();
        binding.stories.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        binding.stories.setAdapter(storiesAdapter);

        String link = getIntent().getStringExtra("userId");
        // Without a link there is nothing to load, so the screen closes and ad setup is skipped;
        // the adapters are already attached by this point.
        if (link == null || link.trim().isEmpty()) {
            finish();
            return;
        }
        // Trimming keeps spaces around a pasted link out of the user name.
        loadProfile(link.trim());

        if (getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE).getBoolean("showAds", true)) {
            // The test device list is set before initialize so it applies from the first ad
            // request on.
            RequestConfiguration configuration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID"))
                    .build();
            MobileAds.setRequestConfiguration(configuration);
            MobileAds.initialize(this, new AdInitListener(this));
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any requests still running before the views go away.
        disposables.dispose();
        binding.adView.destroy();
        super.onDestroy();
    }

    // The profile's JSON address: the user name is the link's first path segment (the second in
    // a story link), or the text itself when it is no link. A link without a scheme is read as https.
    public static String profileUrl(String link) {
        String userName = link;
        if (link.contains("/")) {
            List<String> segments = Uri.parse(link.contains("://") ? link : "https://" + link).getPathSegments();
            int index = segments.size() > 1 && segments.get(0).equals("stories") ? 1 : 0;
            userName = segments.isEmpty() ? "" : segments.get(index);
        }
        return "https://www.instagram.com/" + userName.replace("@", "") + "/?__a=1";
    }

    public void loadProfile(String link) {
        // Each call builds its own client; nothing is kept between requests.
        InstaApi api = ApiClients.createInstagramClient().create(InstaApi.class);
        disposables.add(api.fetchPrivateProfile(profileUrl(link), headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showProfile, error -> {
                    Log.e(tag, "loadProfile: ", error);
                    // The spinner is hidden on failure too, and the snackbar gets a dismiss
                    // action.
                    binding.profileProgress.setVisibility(View.GONE);
                    showSnackbar("Couldn't load the profile", true);
                }));
    }

    public void showProfile(UserProfile profile) {
        userProfile = profile;
        binding.profileProgress.setVisibility(View.GONE);
        binding.toolBar.setTitle(profile.getUserName());
        binding.fullName.setText(profile.getFullName());
        binding.userName.setText("@" + profile.getUserName());
        binding.bioText.setText(profile.getBio());
        binding.copyBio.setOnClickListener(new CopyBioClickListener(this, profile));
        binding.profilePic.setOnClickListener(new ItemActionListener(this, profile));
        Glide.with(this).load(profile.getProfilePic()).circleCrop().into(binding.profilePic);

        InstaApi api = ApiClients.createInstagramClient().create(InstaApi.class);
        // The highlights and stories requests run side by side and fill separate lists; a failed
        // highlights request is only logged and leaves the tray empty.
        disposables.add(api.fetchUserHighlights(profile.getUserId(), headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHighlights, error -> Log.e(tag, "fetchUserHighlights: ", error)));
        disposables.add(reelItems(api.getReelsMedia(profile.getUserId(), headers))
                .subscribe(this::showStories, error -> {
                    Log.e(tag, "getReelsMedia: ", error);
                    // A failed stories request is shown as an empty list, which makes storiesText
                    // visible.
                    showStories(new ArrayList<>());
                }));
    }

    // The items of the first reel of a tray, those already saved marked as downloaded.
    public Observable<ArrayList<InstaStatusReelsItem>> reelItems(Observable<InstaStatusTray> request) {
        // The map runs on the io thread, so matching against downloadedFiles happens off the main
        // thread; subscribers get the list on the main thread.
        return request.subscribeOn(Schedulers.io())
                .map(tray -> {
                    // A tray with a null or empty reel list yields an empty list instead of an
                    // error.
                    ArrayList<InstaStatusReelsItem> items = tray.getInstaStatusReelsArrayList() == null
                            || tray.getInstaStatusReelsArrayList().isEmpty()
                            ? new ArrayList<InstaStatusReelsItem>() : tray.getInstaStatusReelsItems();
                    for (InstaStatusReelsItem item : items)
                        if (downloadedFiles.contains(item.getFilePath()))
                            item.setDownloaded(true);
                    return items;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void showHighlights(UserHighLights highLights) {
        // A null list becomes empty so that getItemCount and onHighlightClick's bounds check keep
        // working.
        highlightsAdapter.items = highLights.getHighLightsTrayItems() == null
                ? new ArrayList<HighLightsTrayItem>() : highLights.getHighLightsTrayItems();
        highlightsAdapter.notifyDataSetChanged();
    }

    public void showStories(ArrayList<InstaStatusReelsItem> items) {
        storiesAdapter.items = items;
        storiesAdapter.notifyDataSetChanged();
        binding.storiesText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // Marks the tapped highlight as selected and lists its items.
    public void onHighlightClick(int position) {
        // Skips the deselect while nothing is selected (-1) or when the old index no longer fits,
        // for example after showHighlights put in a shorter list.
        if (selectedHighlight >= 0 && selectedHighlight < highlightsAdapter.items.size()) {
            highlightsAdapter.items.get(selectedHighlight).setSelected(false);
            highlightsAdapter.notifyItemChanged(selectedHighlight);
        }
        selectedHighlight = position;
        HighLightsTrayItem item = highlightsAdapter.items.get(position);
        item.setSelected(true);
        highlightsAdapter.notifyItemChanged(position);
        // The previous highlight's items stay on screen until the new ones arrive.
        binding.profileProgress.setVisibility(View.VISIBLE);
        InstaApi api = ApiClients.createInstagramClient().create(InstaApi.class);
        // The highlight's id goes through the same reels-media request used for the profile's
        // stories.
        disposables.add(reelItems(api.getReelsMedia(item.getId(), headers))
                .subscribe(items -> {
                    binding.profileProgress.setVisibility(View.GONE);
                    // Replaces the whole list, so the items of the previously chosen highlight
                    // disappear.
                    highLightItemsAdapter.items = items;
                    highLightItemsAdapter.notifyDataSetChanged();
                }, error -> {
                    Log.e(tag, "onHighlightClick: ", error);
                    binding.profileProgress.setVisibility(View.GONE);
                    showSnackbar("Couldn't load the highlight", true);
                }));
    }

    public void openItem(InstaReelsAdapter adapter, int position, boolean isHighLights) {
        InstaStatusReelsItem item = adapter.items.get(position);
        Intent intent = new Intent(this, item.isVideo() ? VideoActivity.class : ImageActivity.class);
        intent.putExtra("download_url", item.getVideoOrImagePath());
        // adapterPos and isHighLights are the keys onViewerResult reads back, which lets it find
        // the row the viewer was opened from.
        intent.putExtra("adapterPos", position);
        intent.putExtra("savedPath", item.getFilePath());
        intent.putExtra("isDownloaded", item.isDownloaded());
        intent.putExtra("isHighLights", isHighLights);
        intent.putExtra("mentionedUsers", item.getMentionedUsers());
        // Matches the "Instagram" subfolder that downloadItem saves into.
        intent.putExtra("folderName", "Instagram");
        intent.putExtra("storyLinks", item.getStoryLinks());
        intent.putExtra("storyMusic", item.getMusicAssets());
        intent.putExtra("embeddedFeed", item.getStoryFeeds());
        viewerLauncher.launch(intent);
    }

    // The viewer reports whether the item is saved now, and which list it came from.
    public void onViewerResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            // When isHighLights is missing, the result goes to the stories list.
            InstaReelsAdapter adapter = data.getBooleanExtra("isHighLights", false) ? highLightItemsAdapter : storiesAdapter;
            int position = data.getIntExtra("adapterPos", -1);
            // A missing position reads as -1 and is ignored, as is one past the end of a list that
            // was replaced while the viewer was open.
            if (position >= 0 && position < adapter.getItemCount())
                adapter.setDownloaded(position, data.getBooleanExtra("isDownloaded", false));
        }
    }

    public void downloadItem(InstaReelsAdapter adapter, int position) {
        if (!canDownload)
            return;
        canDownload = false;
        InstaStatusReelsItem item = adapter.items.get(position);
        // The item's file name is used both as the saved file's name and as its entry in
        // downloadedFiles.
        String fileName = item.getFilePath();
        // On first use this snackbar is indefinite, so it stays up until the outcome message
        // replaces it.
        showSnackbar("Downloading...", false);
        // getHtml is used here only to fetch the raw body of the media URL.
        Observable<okhttp3.ResponseBody> request = ApiClients.createInstagramClient()
                .create(InstaApi.class)
                .getHtml(item.getVideoOrImagePath());
        // Saves into Downloads/app_name/Instagram, the same folder downloadDir points to.
        disposables.add(DownloadUtils.saveFromRequest(request, fileName, getString(R.string.app_name), "Instagram")
                .subscribe(success -> {
                    canDownload = true;
                    if (success) {
                        // Recording the name lets later reelItems calls, such as reopening a
                        // highlight, mark this file as downloaded.
                        downloadedFiles.add(fileName);
                        // The position captured at tap time picks the row to mark.
                        adapter.setDownloaded(position, true);
                        showSnackbar("Downloaded Successfully", true);
                        showInterstitialAd();
                    } else {
                        showSnackbar("Download failed", true);
                    }
                }, error -> {
                    Log.e(tag, "downloadItem: ", error);
                    canDownload = true;
                    showSnackbar("Download failed, please try again", true);
                }));
    }

    public void shareItem(InstaReelsAdapter adapter, int position) {
        InstaStatusReelsItem item = adapter.items.get(position);
        // The path assumes the file was saved under downloadDir with its getFilePath name.
        File file = new File(downloadDir + File.separator + item.getFilePath());
        // The authority string has to match the FileProvider declared in the app's manifest, or
        // getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(this, "com.meta.downloader", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shared_text));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType(item.isVideo() ? "video/*" : "image/*");
        shareIntent = Intent.createChooser(shareIntent, String.format("Share %s using", item.isVideo() ? "Video" : "Image"));
        // Each package the query returns gets read access to the URI, in addition to the flag set
        // on the intent.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList)
            grantUriPermission(resolveInfo.activityInfo.packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // When the chooser returns, the shareLauncher callback counts the share toward the
        // interstitial.
        shareLauncher.launch(shareIntent);
    }

    public void confirmDelete(ActionClickListener deleteListener, ClickFlagListener cancelListener) {
        // Not cancelable, so the back key and outside taps do nothing; only Delete or Cancel
        // closes the dialog.
        new MaterialAlertDialogBuilder(this, 0)
                .setCancelable(false)
                .setTitle("Are you sure?")
                .setPositiveButton("Delete", deleteListener)
                .setNegativeButton("Cancel", cancelListener)
                .show();
    }

    public void showSnackbar(String msg, boolean cancellable) {
        // One snackbar is reused for the whole screen, so a new message replaces the text of the
        // current one.
        if (snackbar != null)
            snackbar.setText(msg);
        else {
            snackbar = Snackbar.make(binding.root, msg, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        }
        // The duration changes only here. The first snackbar is indefinite, but once any
        // cancellable message has been shown, later non-cancellable ones keep the long duration
        // and the DISMISS action.
        if (cancellable) {
            snackbar.setDuration(Snackbar.LENGTH_LONG);
            // UserProfileClickListener's index 1 is used for the dismiss action; index 0 is used
            // for the toolbar.
            snackbar.setAction("DISMISS", new UserProfileClickListener(this, 1));
        }
        snackbar.show();
    }

    // Called once the ads SDK is ready: loads the first interstitial.
    public void onAdsInitialized() {
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.interstitial_ad), AdRequestFactory.buildRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Kept until it is shown; the show callback clears it and loads the next
                        // one.
                        interstitialAd = ad;
                        Log.i("Google-AdMob", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("Google-AdMob", adError.getMessage());
                        // With no ad loaded, showInterstitialAd only counts.
                        interstitialAd = null;
                    }
                });
    }

    // Shows the interstitial ad on every fifth counted action, otherwise only counts it.
    public void showInterstitialAd() {
        int downloadCount = prefs.getInt("downloadCount", 0);
        InterstitialAd ad = interstitialAd;
        // Starting at count 0, an action shows a loaded ad and stores 1; counts 1 to 4 are only
        // stored; at 5 an ad shows again. If no ad is loaded at 5, the count moves to 6 and the
        // next chance comes at 10.
        if (ad != null && downloadCount % 5 == 0) {
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("Google-AdMob", "The ad failed to show." + adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared so each ad is shown once, then the next ad is loaded.
                    interstitialAd = null;
                    // The count advances only when the ad actually appeared; a failed show leaves
                    // it unchanged, so the next counted action tries again.
                    prefs.edit().putInt("downloadCount", downloadCount + 1).apply();
                    loadInterstitialAd();
                }
            });
            ad.show(this);
        } else {
            prefs.edit().putInt("downloadCount", downloadCount + 1).apply();
        }
    }
}
