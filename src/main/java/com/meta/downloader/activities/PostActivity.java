/*
 * Shows the media items of a single Instagram post in a two-column grid and lets the user open,
 * save, share or delete each item. A link arrives through a share, a view intent or extras.
 * handleIntent turns a post, IGTV or reel link into a request whose parsed items reach
 * viewModel.posts. Other links open UserProfileActivity, and ready-made item lists go straight
 * into the view model. Saves and fetches run as RxJava streams held in disposables, which
 * onDestroy disposes. The instaPref preferences file holds both the session cookie sent with
 * requests and the download counter that paces the interstitial ad.
 */
package com.meta.downloader.activities;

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
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.meta.downloader.R;
import com.meta.downloader.dto.instapost.InstaPostItem;
import com.meta.downloader.dto.instapost.InstaPostV2;
import com.meta.downloader.ui.ImageActivity;
import com.meta.downloader.ui.VideoActivity;
import com.meta.downloader.viewmodels.PostViewModel;

import views.ViewBinder;

import com.meta.downloader.databinding.PostBinding;

import app.ads.AdInitListener;
import app.ads.AdRequestFactory;

import app.adapter.InstaPostAdapter;
import app.adapter.InstaReelsAdapter;

import app.download.DownloadUtils;
import app.download.PostParser;

import app.net.ApiClients;
import app.net.InstaApi;

import app.ui.listeners.PostBaseActivity;
import app.ui.listeners.ClickFlagListener;
import app.ui.listeners.DeleteClickListener;
import app.ui.listeners.DownloadResultConsumer;
import app.ui.listeners.PostActivityCallback;
import app.ui.listeners.PostClickListener;

import errors.ErrorHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public class PostActivity extends PostBaseActivity {

    public static final int DEFAULT_FLAG = 0x00000000;

    /**
     * The post list's listener; the delete dialog's listeners reach the activity through it.
     */
    public abstract class ItemCallback implements InstaReelsAdapter.ReelsActionListener {
        public final PostActivity activity = PostActivity.this;
    }

    /**
     * Opened in onCreate from the instaPref file, and read both for the stored session cookie and
     * for the download counter.
     */
    public SharedPreferences prefs;
    /**
     * Starts the image or video viewer for a tapped item; its result goes to PostActivityCallback
     * with code 2.
     */
    public ActivityResultLauncher<Intent> postLauncher;
    /**
     * Starts the share chooser; its result goes to PostActivityCallback with code 1.
     */
    public ActivityResultLauncher<Intent> shareLauncher;
    /**
     * Holds a loaded ad until it is shown. It is null while an ad is loading, after a failed load,
     * and once the ad has been shown.
     */
    public InterstitialAd interstitialAd;
    public String tag = "PostActivity";
    public InstaPostAdapter adapter;
    public Snackbar snackbar;
    public PostViewModel viewModel;
    public CompositeDisposable disposables;
    /**
     * Built in onCreate as an Instagram folder inside an app-named folder of the public Downloads
     * directory. onDownloadClick treats each item's file path as relative to this folder.
     */
    public String saveDir;
    public PostBinding binding;
    /**
     * These flags keep actions from overlapping. Each one is set false when a save starts or a
     * delete dialog opens, and while it is false, further clicks of that kind are ignored.
     */
    public boolean canDelete = true;
    public boolean canDownload = true;

    // Shows the interstitial ad on every fifth download, otherwise only counts the download.
    public final void showInterstitialAd() {
        // Example: with an ad loaded and a stored count of 5, the ad is shown and its callback
        // stores 6. A count of 3 becomes 4. A count of 5 with no ad ready becomes 6, so the next
        // chance to show comes at 10. A missing key reads as 0, which also qualifies.
        int downloadCount = prefs.getInt("downloadCount", 0);
        InterstitialAd ad = interstitialAd;
        if (ad != null && downloadCount % 5 == 0) {
            // Copied into a local that never changes, because downloadCount is incremented in the
            // other branch and so cannot be captured by the anonymous callback.
            int shownCount = downloadCount;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                    // An interstitial ad can be shown only once, so the reference is cleared and a
                    // fresh ad is requested. Until that ad loads, showInterstitialAd takes the
                    // counting branch.
                    interstitialAd = null;
                    prefs.edit().putInt("downloadCount", shownCount + 1).apply();
                    Log.d("Google-AdMob", "The ad was shown.");
                    loadInterstitialAd();
                }
            });
            interstitialAd.show(this);
        } else {
            Log.d("Google-AdMob", "The interstitial ad wasn't ready yet.");
            SharedPreferences.Editor editor = prefs.edit();
            downloadCount++;
            editor.putInt("downloadCount", downloadCount).apply();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; its root becomes the content view once every required child
        // has been found.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_post, null, false);

        // Holds the id of the view being looked up, reported if it is missing.
        int missingId = R.id.adBanner;
        // Each lookup runs only if the previous one found its view. missingId moves to each id
        // just before that id is looked up, so the first null leaves the matching id for the
        // exception after the nested block.
        AdView adBanner = (AdView) ViewBinder.findChildView(view, R.id.adBanner);
        if (adBanner != null) {
            missingId = R.id.adsSpaceBanner;
            FrameLayout adsSpaceBanner = (FrameLayout) ViewBinder.findChildView(view, R.id.adsSpaceBanner);
            if (adsSpaceBanner != null) {
                missingId = R.id.errorText;
                MaterialTextView errorText = (MaterialTextView) ViewBinder.findChildView(view, R.id.errorText);
                if (errorText != null) {
                    missingId = R.id.lottieAnimation;
                    LottieAnimationView lottieAnimation = (LottieAnimationView) ViewBinder.findChildView(view, R.id.lottieAnimation);
                    if (lottieAnimation != null) {
                        missingId = R.id.postProgress;
                        LinearProgressIndicator postProgress = (LinearProgressIndicator) ViewBinder.findChildView(view,
                                R.id.postProgress);
                        if (postProgress != null) {
                            missingId = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildView(view, R.id.recycler_view);
                            if (recyclerView != null) {
                                missingId = R.id.toolBar;
                                MaterialToolbar toolBar = (MaterialToolbar) ViewBinder.findChildView(view, R.id.toolBar);
                                if (toolBar != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new PostBinding(root, adBanner, adsSpaceBanner, errorText,
                                            lottieAnimation, postProgress, recyclerView, toolBar);
                                    setContentView(root);

                                    // Activity result launchers must be registered while the
                                    // activity is being created, before it starts. That is why
                                    // both launchers are set up here rather than when an item is
                                    // clicked.
                                    shareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PostActivityCallback(this, 1) );

                                    ((LinearProgressIndicator) binding.postProgress)
                                            .setIndicatorColor(Color.parseColor("#FF0075")
                                                    , Color.parseColor("#172774")
                                                    , Color.parseColor("#77D970")
                                                    , Color.parseColor("#EEEEEE"));
                                    ((LinearProgressIndicator) binding.postProgress)
                                            .setIndeterminateAnimationType(LinearProgressIndicator.INDETERMINATE_ANIMATION_TYPE_CONTIGUOUS);

                                    saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                                            File.separator + getString(R.string.app_name) + File.separator + "Instagram";

                                    disposables = new CompositeDisposable();
                                    prefs = getSharedPreferences(getString(R.string.instaPref), MODE_PRIVATE);
                                    // The view model is scoped to this activity, so its posts
                                    // survive configuration changes.
                                    viewModel = new ViewModelProvider(this).get(PostViewModel.class);
                                    adapter = new InstaPostAdapter();

                                    postLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PostActivityCallback(this, 2));

                                    ((MaterialToolbar) binding.toolBar).setNavigationOnClickListener(new PostClickListener(this, 0));
                                    ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
                                    ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                                    adapter.listener = new ItemCallback() {

                                        @Override
                                        public void onItemClick(int adapterPos) {

                                            // Reads the item at the clicked position from the
                                            // adapter's own list, so the position must still be
                                            // valid for that list.
                                            InstaPostItem post = adapter.items.get(adapterPos);
                                            String fileUri = post.getDisplayUrl();
                                            String savedPath = post.getFilePath();

                                            Intent intent;
                                            if (post.isVideo())
                                                intent = new Intent(PostActivity.this, VideoActivity.class);
                                            else
                                                intent = new Intent(PostActivity.this, ImageActivity.class);

                                            // The viewer class is chosen by media type; both
                                            // viewers receive the same extras, including the
                                            // adapter position.
                                            intent.putExtra("folderName", "Instagram");
                                            intent.putExtra("download_url", fileUri);
                                            intent.putExtra("savedPath", savedPath);
                                            intent.putExtra("isDownloaded", post.isDownloaded());
                                            intent.putExtra("adapterPos", adapterPos);
                                            intent.putExtra("mentionedUsers", post.getMentionedUsers());
                                            intent.putExtra("storyMusic", post.getMusicUrls());
                                            intent.putExtra("postCaption", post.getCaptionText());

                                            postLauncher.launch(intent, null);

                                        }

                                        @Override
                                        public void onSaveClick(int adapterPos) {
                                            if (canDownload) {
                                                InstaPostItem post = adapter.items.get(adapterPos);
                                                String fileUri = post.getDisplayUrl();
                                                String savedPath = post.getFilePath();
                                                boolean isVideo = post.isVideo();
                                                // Set before the stream starts so that a second tap
                                                // during this save is ignored; this method never
                                                // sets it back to true.
                                                canDownload = false;
                                                showSnackbar("Downloading...", false);
                                                if (isVideo) {
                                                    showSnackbar("Downloading...", false);
                                                    // Videos are written to disk through DownloadUtils
                                                    // on the io scheduler. The last observeOn decides
                                                    // where results arrive, so the result consumer (mode
                                                    // 1) and the error callback (code 5) run on the main
                                                    // thread.
                                                    disposables.add(DownloadUtils.observeDownload(fileUri, savedPath,
                                                            getString(R.string.app_name), "Instagram", false)
                                                            .subscribeOn(Schedulers.io())
                                                            .unsubscribeOn(Schedulers.io())
                                                            .observeOn(Schedulers.computation())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(new DownloadResultConsumer(PostActivity.this, adapterPos, 1),
                                                                    new PostActivityCallback(PostActivity.this,5)));
                                                } else {
                                                    // Images are fetched as a raw response body through
                                                    // the Instagram client and written by
                                                    // saveFromRequest; this chain adds no scheduler of
                                                    // its own. The result consumer uses mode 0 and the
                                                    // error callback code 4.
                                                    Observable<ResponseBody> request = ApiClients.createInstagramClient().create(InstaApi.class).getHtml(fileUri);
                                                    disposables.add(DownloadUtils.saveFromRequest(request, savedPath, getString(R.string.app_name)
                                                            , "Instagram").subscribe(new DownloadResultConsumer(PostActivity.this, adapterPos, 0), new PostActivityCallback(PostActivity.this, 4)));
                                                }
                                            }
                                        }

                                        @Override
                                        public void onDeleteClick(int adapterPos) {

                                            // The path is read before the guard check because the
                                            // DeleteClickListener built below needs it.
                                            String savedPath = adapter.items.get(adapterPos).getFilePath();
                                            if (canDelete) {
                                                // Cleared before the dialog opens so that repeated
                                                // taps cannot stack dialogs. The dialog cannot be
                                                // cancelled, so it closes only through Delete or
                                                // Cancel, whose listeners both receive this
                                                // callback.
                                                canDelete = false;
                                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(PostActivity.this, 0);
                                                builder.setCancelable(false);
                                                AlertDialog.Builder dialogBuilder = builder.setTitle("Are you sure?");
                                                DeleteClickListener deleteListener = new DeleteClickListener(this, savedPath, adapterPos);
                                                dialogBuilder.setPositiveButton("Delete", deleteListener);
                                                ClickFlagListener cancelListener = new ClickFlagListener(this);
                                                dialogBuilder.setNegativeButton("Cancel", cancelListener);
                                                dialogBuilder.show();
                                            }

                                        }

                                        @Override
                                        public void onDownloadClick(int adapterPos) {
                                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                            InstaPostItem post = adapter.items.get(adapterPos);
                                            String uri = post.getFilePath();
                                            boolean isVideo = post.isVideo();
                                            // The item's file path is taken as relative to
                                            // saveDir. FileProvider maps that file to a content
                                            // URI under the authority com.meta.downloader, and
                                            // this authority has to match a provider declared for
                                            // the app, or the call throws.
                                            File file = new File(saveDir + File.separator + uri);
                                            Context context = PostActivity.this;
                                            Uri contentUri = FileProvider.getUriForFile(context, "com.meta.downloader", file);
                                            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources()
                                                    .getString(R.string.shared_text));
                                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            if (isVideo)
                                                shareIntent.setType("video/*");
                                            else
                                                shareIntent.setType("image/*");

                                            // The chooser title names the kind of media; for a
                                            // video it reads "Share Video using".
                                            shareIntent = Intent.createChooser(shareIntent,
                                                    String.format("Share %s using", isVideo ? "Video" : "Image"));

                                            // Read access is granted to each package this query
                                            // returns, in addition to the grant flag already set
                                            // on the inner intent.
                                            List<ResolveInfo> resInfoList = getPackageManager()
                                                    .queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                                            for (ResolveInfo resolveInfo : resInfoList) {
                                                String packageName = resolveInfo.activityInfo.packageName;
                                                grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            }
                                            shareLauncher.launch(shareIntent, null);
                                        }

                                        @Override
                                        public void onItemLongClick(int adapterPos) {
                                            Log.i(tag, "onLongClick: " + adapterPos);
                                        }
                                    };

                                    // The posts LiveData is observed with code 3 and tied to this
                                    // activity's lifecycle, so its updates stop once the activity
                                    // is destroyed.
                                    viewModel.posts.observe(this, new PostActivityCallback(this, 3));

                                    // Runs after the adapter listener and the posts observer are
                                    // in place, so items produced from the intent reach the grid.
                                    if (getIntent() != null) handleIntent(getIntent());

                                    SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);

                                    // A missing key counts as enabled, so ads run by default.
                                    boolean isAdsEnabled = sharedPreferences.getBoolean("showAds" , true);

                                    if (isAdsEnabled) {

                                        RequestConfiguration configuration = new RequestConfiguration.Builder()
                                                .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID"))
                                                .build();

                                        MobileAds.setRequestConfiguration(configuration);

                                        MobileAds.initialize(this , new AdInitListener(this));

                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroy() {

        // Disposing cancels any save or fetch still running, so their callbacks no longer run
        // against this activity's views.
        disposables.dispose();
        ((AdView) binding.adView).destroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * A single snackbar is created on the list the first time and then reused; later calls only
     * replace its text. It starts with an indefinite duration. A cancellable call switches it to a
     * long duration and adds a DISMISS action handled by PostClickListener in mode 1.
     */
    public void showSnackbar(String msg, boolean cancellable) {

        if (snackbar != null)
            snackbar.setText(msg);
        else {
            snackbar = Snackbar.make((RecyclerView) binding.recyclerView, msg, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);

        }

        if (cancellable) {
            snackbar.setDuration(Snackbar.LENGTH_LONG);
            snackbar.setAction("DISMISS", new PostClickListener(this, 1));
        }

        snackbar.show();

    }

    // Called once the ads SDK is ready: loads the first interstitial.
    public void onAdsInitialized() {
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {

        // A loaded ad is only stored in interstitialAd. showInterstitialAd reads it on a later
        // download and shows nothing while it is null.
        InterstitialAd.load(this , getString(R.string.interstitial_ad), AdRequestFactory.buildRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("Google-AdMob", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Handle the error
                        Log.i("Google-AdMob", adError.getMessage());
                        interstitialAd = null;
                    }
                });

    }

    public void handleIntent(Intent intent) {

        // Three sources are checked in order: a shared plain-text message, then a view intent's
        // data URI, then extras carrying an item list, a link, or both. An ACTION_SEND of any
        // other type sets neither value, so the activity finishes.
        String action = intent.getAction();
        String type = intent.getType();

        String instaLink = null;
        ArrayList instaPosts = null;

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String postLink = intent.getStringExtra(Intent.EXTRA_TEXT);
                Log.i(tag, "processDeepLink: " + postLink);
                Pattern pattern = Pattern.compile("(https://www\\.instagram\\.com(?:[/?#][^\\s]*)?)(?![^\\s/?#])");
                Matcher matcher = pattern.matcher(postLink);

                if (matcher.find())
                    instaLink = matcher.group(1);

            }

        } else if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            instaLink = data.toString();
            Log.i(tag, "onNewIntent: " + data.toString());
        } else if (intent.getExtras() != null) {

            // Posts and link passed in as extras.
            instaPosts = (ArrayList) intent.getSerializableExtra("insta_posts");
            instaLink = intent.getStringExtra("insta_url");

        }

        if (instaLink != null && !instaLink.isEmpty()) {

            Log.i(tag, "InstaLink: " + instaLink);

            // A path containing /p/, /tv/ or /reel/ is treated as a single post; any other link
            // goes to the profile screen.
            if (instaLink.matches("^.*/(?:p/|tv/|reel/).*$") || instaLink.matches("^.*/(?:p/|tv/|reel/).*$")) {

                // Link to a post, IGTV video or reel.
                ((MaterialToolbar) binding.toolBar).setTitle("Fetching Post");
                ((LinearProgressIndicator) binding.postProgress).setVisibility(View.VISIBLE);

                final String finalInstaUrl = Uri.parse(instaLink).buildUpon()
                        .appendQueryParameter("__a", "1")
                        .build().toString();

                HashMap<String, String> headers = new HashMap<>();
                // The stored session goes only to Instagram's own hosts.
                String host = Uri.parse(instaLink).getHost();
                String cookie = host != null && (host.equals("instagram.com") || host.endsWith(".instagram.com")) ? prefs.getString("cookies", "") : "";
                headers.put("user-agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0.3 Safari/605.1.15");
                headers.put("Accept-Encoding", "*/*");
                headers.put("Accept", "*/*");
                if (cookie.isEmpty())
                    headers.put("cookie", getString(R.string.not_loggedIn_cookie));
                else
                    headers.put("cookie", cookie);

                Observable<InstaPostV2> instaObservable = ApiClients.createInstagramClient()
                        .create(InstaApi.class)
                        .resolvePost(finalInstaUrl, headers);

                // PostParser turns the response into the item list. The LambdaObserver passes that
                // list to PostActivityCallback with code 0 and sends errors to ErrorHandler, which
                // also receives the cookie that was used. Adding the observer to disposables lets
                // onDestroy cancel the request.
                Observable postItems = PostParser.instaPostItems(instaObservable);
                LambdaObserver observer = new LambdaObserver<>(
                        new PostActivityCallback(this, 0),
                        new ErrorHandler(this, cookie),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
                postItems.subscribe(observer);
                disposables.add(observer);

            } else {
                // The whole link, not an extracted id, is passed under "userId". This activity
                // then finishes, so going back skips past it.
                Intent profileIntent = new Intent(this, UserProfileActivity.class);
                profileIntent.putExtra("userId", instaLink);
                startActivity(profileIntent);
                finish();
            }
        } else if (instaPosts != null) {
            // An item list from extras skips the network and goes straight to the observer
            // registered in onCreate.
            viewModel.posts.setValue(instaPosts);
        } else {
            // Nothing usable arrived, so the activity closes.
            finish();
        }

    }

}
