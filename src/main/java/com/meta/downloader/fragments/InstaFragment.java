/*
 * Drives an Instagram screen with a login switch, a horizontal tray of story users, a two-column
 * grid of posts and a URL field that can be filled from the clipboard. onCreateView builds the
 * view binding by hand. onViewCreated then sets up adapters, preferences, result launchers,
 * listeners and LiveData observers before it calls loadStories, which fetches the tray through an
 * RxJava request when a cookie string is stored. Results and clicks come back through
 * InstaFragmentCallback, InstaClickListener and related classes, each given this fragment and an
 * index. A download counter in the preferences decides when an interstitial ad is shown, and one
 * Snackbar is reused for all status messages.
 */
package com.meta.downloader.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.meta.downloader.R;
import com.meta.downloader.databinding.InstaFragmentBinding;
import com.meta.downloader.dto.InstaStatusTray;
import com.meta.downloader.viewmodels.InstaViewModel;

import views.ViewBinder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.adapter.InstaReelsAdapter;
import app.adapter.InstaStatusTrayAdapter;

import app.ads.AdRequestFactory;

import app.net.ApiClients;
import app.net.InstaApi;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import downloader.ui.EditorActionListener;
import downloader.ui.InstaClickListener;
import downloader.ui.InstaFragmentBase;
import downloader.ui.InstaFragmentCallback;
import downloader.ui.InstaItemActionListener;
import downloader.ui.InstaTextSetter;
import downloader.ui.UrlTextWatcher;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class InstaFragment extends InstaFragmentBase {
    public static final int DEFAULT_INDEX = 0;
    public String tag = "InstaFragment";
    public Observable<InstaStatusTray> trayRequest;
    public InstaViewModel viewModel;
    public InstaFragmentBinding binding;
    /**
     * Rebuilt on every loadStories call. The Accept-Language, Origin and Referer entries are
     * present only after a call that actually sent the tray request.
     */
    public Map<String, String> headers;
    public LinearLayoutManager storiesLayoutManager;
    public InstaStatusTrayAdapter trayAdapter;
    public InstaReelsAdapter postAdapter;
    /**
     * These two header names are also the preference keys that loadStories reads their values
     * from.
     */
    public String appIdHeader = "X-IG-App-ID";
    public String asbdHeader = "X-ASBD-ID";
    public String domain = "instagram.com";
    /**
     * Empty means logged out. loadStories and logout keep this value in step with the login
     * switch, the stories text and which of viewStories and items is visible.
     */
    public String cookies = "";
    public EditText urlEditText;
    /**
     * Created in onViewCreated and disposed in onDestroy. It holds the tray subscription so the
     * reply can be dropped once the fragment is gone.
     */
    public CompositeDisposable disposables;
    /**
     * Preferences file named by R.string.instaPref. It holds the cookie string, the two header
     * values and downloadCount. WhatsappFragment opens a file by the same name, so the download
     * counter is shared by both screens.
     */
    public SharedPreferences prefs;
    public int selectedPosition = -1;
    public String savePath;
    public ArrayList<String> pendingUrls;
    public boolean showStories = true;
    public boolean showPosts = true;
    /**
     * Set by the load callback and cleared on a failed load or once an ad has been shown, so null
     * means no ad is ready.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created lazily by the first showSnackbar call and reused after that.
     */
    public Snackbar snackbar;

    public ActivityResultLauncher<Intent> resultLauncher;
    public ActivityResultLauncher<Intent> storageLauncher;

    public String getClipboardUrl() {
        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData primaryClip = clipboard.getPrimaryClip();
        if (primaryClip != null) {
            ClipData.Item item = primaryClip.getItemAt(0);
            CharSequence sequence = item.getText();
            if (sequence != null && sequence.toString().contains(domain))
                return sequence.toString();
            Uri uri = item.getUri();
            if (uri != null && uri.getHost() != null && uri.getHost().contains(domain))
                return uri.toString();
        }
        return "";
    }

    /**
     * The tray request is sent only when trayAdapter.getItemCount() returns 0 and a cookie string is stored.
     * Otherwise only the header map and the visible state are refreshed. A preference that was
     * never saved gives an empty header value, not a missing one.
     */
    public void loadStories() {
        // A fresh map on each call, so the extra headers added for an earlier tray request do not
        // linger into a call that sends nothing.
        headers = new HashMap<>();
        headers.put("user-agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0.3 Safari/605.1.15");
        headers.put(appIdHeader, prefs.getString(appIdHeader, ""));
        headers.put(asbdHeader, prefs.getString(asbdHeader, ""));
        // logout stores null here, which SharedPreferences treats as removing the key, so after a
        // logout this default turns the value back into an empty string.
        cookies = prefs.getString("cookies", "");
        headers.put("cookie", cookies);
        ((SwitchMaterial) binding.loginSwitch).setChecked(!cookies.isEmpty());
        binding.storiesText.setText(
                (!cookies.isEmpty()) ? R.string.stories : R.string.stories_text_not_logged_in
        );
        // Exactly one of the two views is visible. Logged out shows the viewStories card, and
        // logged in shows the posts grid.
        if (cookies.isEmpty()) {
            binding.viewStories.setVisibility(View.VISIBLE);
            binding.items.setVisibility(View.GONE);
        } else {
            binding.items.setVisibility(View.VISIBLE);
            binding.viewStories.setVisibility(View.GONE);
        }
        binding.openInstagram.setOnClickListener(new InstaClickListener(this, 0));
        // The adapter count is the guard against refetching. Once the tray has filled the adapter,
        // later calls (for example after a view recreation with the same adapter) only refresh
        // headers and visibility.
        if (trayAdapter.getItemCount() == 0 && !cookies.isEmpty()) {
            InstaApi api = ApiClients.createInstagramClient().create(InstaApi.class);
            headers.put("Accept-Language", "en-us");
            headers.put("Origin", "https://www.instagram.com");
            headers.put("Referer", "https://www.instagram.com");
            trayRequest = api.getReelsTray(headers);
            ((LinearProgressIndicator) binding.trayProgress).setIndeterminate(true);
            ((LinearProgressIndicator) binding.trayProgress).setVisibility(View.VISIBLE);
            // The subscription is added to disposables so that onDestroy() can dispose of it before
            // super.onDestroy(), and a late reply cannot reach a torn-down view.
            disposables.add(trayRequest
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new InstaFragmentCallback(this, 5),
                            new InstaFragmentCallback(this, 6)
                    ));
        }
    }

    /**
     * The "showAds" flag lives in a separate preferences file named after the app and defaults to
     * true, so ads load unless false was stored. Loading is asynchronous: interstitialAd keeps its
     * previous value until one of the callbacks below runs.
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

    public void logout() {
        // Clears the WebView cookie store as well as the stored string. flush writes the removal
        // to storage now instead of waiting for the cookie manager's own sync.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        // A null value removes the key, so later reads fall back to their defaults.
        prefs.edit().putString("cookies", null).apply();
        cookies = "";
        ((SwitchMaterial) binding.loginSwitch).setChecked(false);
        binding.storiesText.setText(R.string.stories_text_not_logged_in);
        binding.viewStories.setVisibility(View.VISIBLE);
        // stories is cleared to null, but posts gets an empty list rather than null.
        viewModel.stories.setValue(null);
        viewModel.posts.setValue(new ArrayList<>());
        binding.items.setVisibility(View.GONE);
    }

    // The interstitial is shown on every fifth download; otherwise the download is only counted
    public final void showInterstitialAd() {
        // Worked example: with downloadCount 0 and an ad ready, the ad is shown and the count
        // becomes 1 once it appears. Counts 1 to 4 only step up, and at 5 an ad is tried again. If
        // no ad is loaded when the count is a multiple of five, the count still moves on, so the
        // next try waits for the next multiple.
        int count = prefs.getInt("downloadCount", 0);
        if (interstitialAd != null && count % 5 == 0) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                    interstitialAd = null;
                    // The count moves only when the ad actually appears. A failed show or a
                    // dismissal leaves it as it was, so the next download at the same count tries
                    // the same ad again.
                    prefs.edit().putInt("downloadCount", count + 1).apply();
                    Log.d("Google-AdMob", "The ad was shown.");
                    // An InterstitialAd can be shown only once, so a new one is requested for the
                    // next multiple of five.
                    loadInterstitialAd();
                }
            });
            interstitialAd.show(requireActivity());
            return;
        }
        Log.d("Google-AdMob", "The interstitial ad wasn't ready yet.");
        prefs.edit().putInt("downloadCount", count + 1).apply();
    }

    /**
     * Called after a saved story item was deleted from the card's delete dialog; counts the action
     * toward the interstitial ad like a download does.
     */
    public void onFileDeleted() {
        showInterstitialAd();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.insta_fragment, container, false);
        int id = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewBinder.findView(view, id);
        if (card != null) {
            id = com.meta.downloader.R.id.downloadPost;
            MaterialButton downloadPost = (MaterialButton) ViewBinder.findView(view, id);
            if (downloadPost != null) {
                id = com.meta.downloader.R.id.fragmentLayout;
                LinearLayout fragmentLayout = (LinearLayout) ViewBinder.findView(view, id);
                if (fragmentLayout != null) {
                    id = com.meta.downloader.R.id.image;
                    ShapeableImageView image = (ShapeableImageView) ViewBinder.findView(view, id);
                    if (image != null) {
                        id = com.meta.downloader.R.id.items;
                        RecyclerView items = (RecyclerView) ViewBinder.findView(view, id);
                        if (items != null) {
                            id = com.meta.downloader.R.id.main_layout;
                            LinearLayout mainLayout = (LinearLayout) ViewBinder.findView(view, id);
                            if (mainLayout != null) {
                                id = com.meta.downloader.R.id.openInstagram;
                                MaterialButton openInstagram = (MaterialButton) ViewBinder.findView(view, id);
                                if (openInstagram != null) {
                                    id = com.meta.downloader.R.id.pasteUrl;
                                    MaterialButton pasteUrl = (MaterialButton) ViewBinder.findView(view, id);
                                    if (pasteUrl != null) {
                                        id = com.meta.downloader.R.id.postProgress;
                                        LinearProgressIndicator postProgress = (LinearProgressIndicator) ViewBinder.findView(view, id);
                                        if (postProgress != null) {
                                            id = com.meta.downloader.R.id.storiesProgress;
                                            LinearProgressIndicator storiesProgress = (LinearProgressIndicator) ViewBinder.findView(view, id);
                                            if (storiesProgress != null) {
                                                id = com.meta.downloader.R.id.storiesText;
                                                MaterialTextView storiesText = (MaterialTextView) ViewBinder.findView(view, id);
                                                if (storiesText != null) {
                                                    id = com.meta.downloader.R.id.switchButton;
                                                    SwitchMaterial switchMaterial = (SwitchMaterial) ViewBinder.findView(view, id);
                                                    if (switchMaterial != null) {
                                                        id = com.meta.downloader.R.id.trayProgress;
                                                        LinearProgressIndicator trayProgress = (LinearProgressIndicator) ViewBinder.findView(view, id);
                                                        if (trayProgress != null) {
                                                            id = com.meta.downloader.R.id.urlField;
                                                            TextInputEditText urlField = (TextInputEditText) ViewBinder.findView(view, id);
                                                            if (urlField != null) {
                                                                id = com.meta.downloader.R.id.urlOutlineField;
                                                                TextInputLayout urlOutlineField = (TextInputLayout) ViewBinder.findView(view, id);
                                                                if (urlOutlineField != null) {
                                                                    id = com.meta.downloader.R.id.users;
                                                                    RecyclerView users = (RecyclerView) ViewBinder.findView(view, id);
                                                                    if (users != null) {
                                                                        id = com.meta.downloader.R.id.viewStories;
                                                                        MaterialCardView viewStories = (MaterialCardView) ViewBinder.findView(view, id);
                                                                        if (viewStories != null) {
                                                                            // The arguments must follow the InstaFragmentBinding constructor
                                                                            // order. The layout root must be a NestedScrollView,
                                                                            // or the cast throws.
                                                                            InstaFragmentBinding binding = new InstaFragmentBinding(
                                                                                    (NestedScrollView) view,
                                                                                    card,
                                                                                    downloadPost,
                                                                                    fragmentLayout,
                                                                                    image,
                                                                                    items,
                                                                                    mainLayout,
                                                                                    openInstagram,
                                                                                    pasteUrl,
                                                                                    postProgress,
                                                                                    storiesProgress,
                                                                                    storiesText,
                                                                                    switchMaterial,
                                                                                    trayProgress,
                                                                                    urlField,
                                                                                    urlOutlineField,
                                                                                    users,
                                                                                    viewStories
                                                                            );
                                                                            // Kept in a field because loadStories, logout,
                                                                            // showSnackbar and the lifecycle methods all reach
                                                                            // views through it.
                                                                            this.binding = binding;
                                                                            return binding.root;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. id then holds that lookup's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // Cancels the tray request if it is still running. A disposed CompositeDisposable also
        // disposes anything added to it later straight away.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Posted to the button so the runnable runs later on the UI thread from the view's message
        // queue, not inside this lifecycle call.
        binding.pasteUrl.post(new InstaTextSetter(this, 0));
        super.onResume();
    }

    /**
     * Order matters. binding comes from onCreateView(). prefs, trayAdapter, postAdapter and disposables must
     * all exist before loadStories runs, because it reads each of them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the posts and stories LiveData survive a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(InstaViewModel.class);
        // Launchers must be registered before the fragment reaches STARTED. onViewCreated runs
        // before onStart, so registering here is allowed.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new InstaFragmentCallback(this, 0));
        storageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new InstaFragmentCallback(this, 1));
        // Started early so an ad may already be loaded by the first download.
        loadInterstitialAd();
        ((LinearProgressIndicator) binding.trayProgress).setIndicatorColor(
                Color.parseColor("#170055"),
                Color.parseColor("#3E00FF"),
                Color.parseColor("#AE00FB"),
                Color.parseColor("#B5FFD9")
        );
        ((LinearProgressIndicator) binding.trayProgress).setIndeterminateAnimationType(LinearProgressIndicator.INDETERMINATE_ANIMATION_TYPE_CONTIGUOUS);
        ((LinearProgressIndicator) binding.reelsProgress).setIndicatorColor(
                Color.parseColor("#BE0000"),
                Color.parseColor("#E48900"),
                Color.parseColor("#F7EA00"),
                Color.parseColor("#9EDE73")
        );
        ((LinearProgressIndicator) binding.reelsProgress).setIndeterminateAnimationType(LinearProgressIndicator.INDETERMINATE_ANIMATION_TYPE_CONTIGUOUS);
        ((LinearProgressIndicator) binding.postProgress).setIndicatorColor(
                Color.parseColor("#FF0075"),
                Color.parseColor("#172774"),
                Color.parseColor("#77D970"),
                Color.parseColor("#EEEEEE")
        );
        ((LinearProgressIndicator) binding.postProgress).setIndeterminateAnimationType(LinearProgressIndicator.INDETERMINATE_ANIMATION_TYPE_CONTIGUOUS);
        pendingUrls = new ArrayList<>();
        Context ctx = requireContext();
        storiesLayoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
        trayAdapter = new InstaStatusTrayAdapter();
        // Tray item events come back into this fragment through InstaFragmentCallback with index
        // 2.
        trayAdapter.listener = new InstaFragmentCallback(this, 2);
        disposables = new CompositeDisposable();
        // The prefs field is assigned only here, so nothing that reads it can run before this
        // point.
        prefs = requireContext().getSharedPreferences(getString(R.string.instaPref), Context.MODE_PRIVATE);
        // Builds the public Downloads directory, then the app name, then "Instagram", joined with
        // the platform separator, giving something like ".../Download/<app name>/Instagram".
        savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + getString(R.string.app_name) + File.separator + "Instagram";
        binding.users.setAdapter(trayAdapter);
        binding.users.setLayoutManager(storiesLayoutManager);
        ((SwitchMaterial) binding.loginSwitch).setOnClickListener(new InstaClickListener(this, 3));
        postAdapter = new InstaReelsAdapter();
        postAdapter.listener = new InstaItemActionListener(this);
        binding.items.setAdapter(postAdapter);
        // Two columns of post cards.
        binding.items.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        loadStories();
        // getEditText() returns null when the layout holds no EditText, which is why the watcher
        // is added only behind a check.
        urlEditText = ((TextInputLayout) binding.urlLayout).getEditText();
        if (urlEditText != null) urlEditText.addTextChangedListener(new UrlTextWatcher(this));
        ((MaterialButton) binding.submitButton).setOnClickListener(new InstaClickListener(this, 1));
        binding.pasteUrl.setOnClickListener(new InstaClickListener(this, 2));
        urlEditText.setOnEditorActionListener(new EditorActionListener(this));
        // Deferred with post, like the call in onResume, so it runs after this setup has finished.
        binding.pasteUrl.post(new InstaTextSetter(this, 1));
        // Both observers are tied to the view lifecycle. They stop receiving updates when the view
        // is destroyed, and a recreated view does not stack a second observer on the old one.
        viewModel.posts.observe(getViewLifecycleOwner(), new InstaFragmentCallback(this, 3));
        viewModel.stories.observe(getViewLifecycleOwner(), new InstaFragmentCallback(this, 4));
    }

    /**
     * The first call creates the Snackbar, anchored to the posts grid with an indefinite duration,
     * and later calls only swap its text. Passing shouldAdd as true switches it to LENGTH_LONG and
     * adds a DISMISS action. Nothing resets these settings, so after one such call every later
     * message on the same Snackbar also times out and keeps the action.
     */
    public void showSnackbar(String text, boolean shouldAdd) {
        if (snackbar != null) {
            snackbar.setText(text);
        } else {
            snackbar = Snackbar.make(binding.items, text, BaseTransientBottomBar.LENGTH_INDEFINITE);
            snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
        }
        if (shouldAdd) {
            snackbar.setDuration(BaseTransientBottomBar.LENGTH_LONG);
            snackbar.setAction("DISMISS", new InstaClickListener(this, 4));
        }
        snackbar.show();
    }
}
