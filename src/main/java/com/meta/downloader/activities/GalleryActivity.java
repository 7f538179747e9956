/*
 * Shows one card per download folder (Instagram, Facebook, WhatsApp) under the app's folder in the
 * public Downloads directory. Each card has an item count, a thumbnail of the first file, and
 * click listeners for opening and deleting that folder. A card whose folder is empty or missing is
 * hidden and its has* flag set to true; updateLoadingAnimation replaces the card list with a
 * Lottie animation once all three flags are true. A returned activity result carrying
 * KEY_IS_ITEMS_DELETED refreshes the matching card and reruns that check. An interstitial is
 * loaded once Mobile Ads reports initialisation, and reloaded each time one is shown.
 */
package com.meta.downloader.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.meta.downloader.R;

import views.ViewBinder;

import app.ads.AdInitListener;
import app.ads.AdRequestFactory;

import app.download.DownloadUtils;

import app.ui.listeners.GalleryBaseActivity;
import app.ui.listeners.GalleryNavListener;
import app.ui.listeners.ItemActionListener;
import app.ui.listeners.WhatsappDeleteConfirmListener;
import app.ui.listeners.InstagramDeleteConfirmListener;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.meta.downloader.databinding.GalleryBinding;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class GalleryActivity extends GalleryBaseActivity {

    /**
     * Holds the latest loaded interstitial; it is null before the first load completes, after a
     * failed load, and once an ad has been shown.
     */
    public InterstitialAd interstitialAd;
    /**
     * Registered in onCreate; its callback reads the "folderName" and "KEY_IS_ITEMS_DELETED"
     * extras, the same ones DownloadedActivity puts into its result.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Base folder, set in onCreate before any update method builds a subfolder path from it.
     */
    public String folderPath;
    /**
     * A flag is true when its card was hidden because the folder held no files, or, for WhatsApp,
     * on API R and later. Nothing in this class sets a flag back to false.
     */
    public boolean hasFacebook, hasWhatsapp, hasInstagram;
public static final int DEFAULT_FLAG = 0x00000000;
    public GalleryBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_gallery, null, false);
        int missingId;
        // Bind the layout's views; the first missing one aborts with its resource name.
        lookup:
        {
            MaterialCardView fbCard = (MaterialCardView) ViewBinder.findChildView(view, R.id.FbCard);
            if (fbCard == null) {
                missingId = R.id.FbCard;
                break lookup;
            }
            MaterialTextView fbCount = (MaterialTextView) ViewBinder.findChildView(view, R.id.FbCount);
            if (fbCount == null) {
                missingId = R.id.FbCount;
                break lookup;
            }
            ShapeableImageView fbDownloadedImage = (ShapeableImageView) ViewBinder.findChildView(view,
                    R.id.FbDownloadedImage);
            if (fbDownloadedImage == null) {
                missingId = R.id.FbDownloadedImage;
                break lookup;
            }
            MaterialCardView wapCard = (MaterialCardView) ViewBinder.findChildView(view, R.id.WapCard);
            if (wapCard == null) {
                missingId = R.id.WapCard;
                break lookup;
            }
            MaterialTextView wapCount = (MaterialTextView) ViewBinder.findChildView(view, R.id.WapCount);
            if (wapCount == null) {
                missingId = R.id.WapCount;
                break lookup;
            }
            ShapeableImageView wapDownloadedImage = (ShapeableImageView) ViewBinder.findChildView(view,
                    R.id.WapDownloadedImage);
            if (wapDownloadedImage == null) {
                missingId = R.id.WapDownloadedImage;
                break lookup;
            }
            AdView adBanner = (AdView) ViewBinder.findChildView(view, R.id.adBanner);
            if (adBanner == null) {
                missingId = R.id.adBanner;
                break lookup;
            }
            FrameLayout adsSpaceBanner = (FrameLayout) ViewBinder.findChildView(view, R.id.adsSpaceBanner);
            if (adsSpaceBanner == null) {
                missingId = R.id.adsSpaceBanner;
                break lookup;
            }
            AppBarLayout appBarLayout = (AppBarLayout) ViewBinder.findChildView(view, R.id.appBarLayout);
            if (appBarLayout == null) {
                missingId = R.id.appBarLayout;
                break lookup;
            }
            MaterialButton deleteFbFolder = (MaterialButton) ViewBinder.findChildView(view, R.id.deleteFbFolder);
            if (deleteFbFolder == null) {
                missingId = R.id.deleteFbFolder;
                break lookup;
            }
            MaterialButton deleteInstaFolder = (MaterialButton) ViewBinder.findChildView(view, R.id.deleteInstaFolder);
            if (deleteInstaFolder == null) {
                missingId = R.id.deleteInstaFolder;
                break lookup;
            }
            MaterialButton deleteWapFolder = (MaterialButton) ViewBinder.findChildView(view, R.id.deleteWapFolder);
            if (deleteWapFolder == null) {
                missingId = R.id.deleteWapFolder;
                break lookup;
            }
            MaterialTextView instaCount = (MaterialTextView) ViewBinder.findChildView(view, R.id.instaCount);
            if (instaCount == null) {
                missingId = R.id.instaCount;
                break lookup;
            }
            ShapeableImageView instaDownloadedImage = (ShapeableImageView) ViewBinder.findChildView(view,
                    R.id.instaDownloadedImage);
            if (instaDownloadedImage == null) {
                missingId = R.id.instaDownloadedImage;
                break lookup;
            }
            MaterialCardView instagramCard = (MaterialCardView) ViewBinder.findChildView(view, R.id.instagramCard);
            if (instagramCard == null) {
                missingId = R.id.instagramCard;
                break lookup;
            }
            LottieAnimationView lottieAnimation = (LottieAnimationView) ViewBinder.findChildView(view,
                    R.id.lottieAnimation);
            if (lottieAnimation == null) {
                missingId = R.id.lottieAnimation;
                break lookup;
            }
            LinearLayout mainLayout = (LinearLayout) ViewBinder.findChildView(view, R.id.mainLayout);
            if (mainLayout == null) {
                missingId = R.id.mainLayout;
                break lookup;
            }
            MaterialToolbar topAppBar = (MaterialToolbar) ViewBinder.findChildView(view, R.id.topAppBar);
            if (topAppBar == null) {
                missingId = R.id.topAppBar;
                break lookup;
            }
            NestedScrollView rootView = (NestedScrollView) view;
            binding = new GalleryBinding(rootView, fbCard, fbCount, fbDownloadedImage, wapCard, wapCount,
                    wapDownloadedImage, adBanner, adsSpaceBanner, appBarLayout, deleteFbFolder, deleteInstaFolder,
                    deleteWapFolder, instaCount, instaDownloadedImage, instagramCard, lottieAnimation, mainLayout,
                    topAppBar);
            setContentView(rootView);

            // This yields "<Downloads>/<app name>"; the update methods append "/Instagram",
            // "/Facebook" or "/Whatsapp" to it.
            folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + getString(R.string.app_name);
            SharedPreferences appPrefs = this.getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
            // The flag defaults to true. When it is false, initialize is never called here, so
            // onAdsInitialized is not reached through AdInitListener and no interstitial gets
            // loaded.
            final boolean showAds = appPrefs.getBoolean("showAds", true);
            if (showAds) {
                List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                MobileAds.setRequestConfiguration(configuration);
                MobileAds.initialize(this, new AdInitListener(this));
            }
            // Registration happens during onCreate because the Activity Result API requires
            // launchers to be registered before the activity is started.
            resultLauncher = registerForActivityResult(new StartActivityForResult(), result -> {
                // Any result other than RESULT_OK, or one without data, leaves the screen
                // unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        boolean ItemsDeleted = data.getBooleanExtra("KEY_IS_ITEMS_DELETED", false);

                        if (ItemsDeleted) {
                            String folderName = data.getStringExtra("folderName");
                            // A folder name other than these three refreshes no card, but the
                            // animation check below still runs.
                            switch (folderName) {
                                case "Facebook":
                                    updateFacebookCard();
                                    break;
                                case "Instagram":
                                    updateInstagramCard();
                                    break;
                                case "Whatsapp":
                                    updateWhatsappCard();
                                    break;
                            }
                            // A refreshed card may have just been hidden, so the list may now be
                            // empty.
                            updateLoadingAnimation();
                        }
                    }
                }
            });

            // All card refreshes run before updateLoadingAnimation, because it reads the flags
            // they set.
            updateInstagramCard();
            updateFacebookCard();
            // Below API R the WhatsApp folder is read. From R onward the card is hidden and
            // counted as empty without the folder being looked at.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                updateWhatsappCard();
            } else {
                hasWhatsapp = true;
                binding.WapCard.setVisibility(View.GONE);
            }

            updateLoadingAnimation();


            // The toolbar uses GalleryNavListener mode 0; the cards use modes 1 to 3.
            binding.toolbar.setNavigationOnClickListener(new GalleryNavListener(this, 0));
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    /**
     * Counts the files in "<folderPath>/Instagram"; listFiles returns null for a missing folder or
     * a non-directory, and that counts as zero. With zero items the card is hidden and
     * hasInstagram set. With, say, 3 files the count reads "3 Items", the path from
     * DownloadUtils.firstFilePath is loaded centre-cropped into the thumbnail, and the delete
     * button and card get new listeners holding this folder. The method only ever hides the card
     * and never makes it visible again.
     */
    public final void updateInstagramCard() {
        File instagramFolder = new File(folderPath + File.separator + "Instagram");
        File[] instagramFiles = instagramFolder.listFiles();
        int itemCount = (instagramFiles != null) ? instagramFiles.length : 0;
        // The first file's path is fetched before the count check, so this call also runs for an
        // empty or missing folder.
        String firstFileName = DownloadUtils.firstFilePath(instagramFolder);

        if (itemCount == 0) {
            binding.instagramCard.setVisibility(View.GONE);
            hasInstagram = true;
        } else {
            binding.instaCount.setText(String.format("%s Items", itemCount));
            ((RequestBuilder) Glide.with(this).load(firstFileName).centerCrop()).into(binding.instaDownloadedImage);
            // setOnClickListener replaces any earlier listener, so repeated refreshes leave
            // exactly one listener on each view.
            binding.deleteInstaFolder.setOnClickListener(new InstagramDeleteConfirmListener(this, instagramFolder));
            binding.instagramCard.setOnClickListener(new GalleryNavListener(this, 3));
        }
    }

    /**
     * Works like updateInstagramCard on "<folderPath>/Facebook". It sets hasFacebook when the
     * folder is empty, and attaches ItemActionListener to the delete button and GalleryNavListener
     * mode 1 to the card.
     */
    public final void updateFacebookCard() {
        File facebookFolder = new File(folderPath + File.separator + "Facebook");
        File[] facebookFiles = facebookFolder.listFiles();
        int itemCount = (facebookFiles != null) ? facebookFiles.length : 0;
        String firstFileName = DownloadUtils.firstFilePath(facebookFolder);

        if (itemCount == 0) {
            binding.FbCard.setVisibility(View.GONE);
            hasFacebook = true;
        } else {
            binding.FbCount.setText(String.format("%s Items", itemCount));
            ((RequestBuilder) Glide.with(this).load(firstFileName).centerCrop()).into(binding.FbDownloadedImage);
            binding.deleteFbFolder.setOnClickListener(new ItemActionListener(this, facebookFolder));
            binding.FbCard.setOnClickListener(new GalleryNavListener(this, 1));
        }
    }

    /**
     * Works like updateInstagramCard on "<folderPath>/Whatsapp". It is called from onCreate only
     * below API R, and otherwise from the result callback. It sets hasWhatsapp when the folder is
     * empty, and attaches WhatsappDeleteConfirmListener and GalleryNavListener mode 2.
     */
    public final void updateWhatsappCard() {
        File whatsappFolder = new File(folderPath + File.separator + "Whatsapp");
        File[] whatsappFiles = whatsappFolder.listFiles();
        int itemCount = (whatsappFiles != null) ? whatsappFiles.length : 0;
        String firstFileName = DownloadUtils.firstFilePath(whatsappFolder);

        if (itemCount == 0) {
            binding.WapCard.setVisibility(View.GONE);
            hasWhatsapp = true;
        } else {
            binding.WapCount.setText(String.format("%s Items", itemCount));
            ((RequestBuilder) Glide.with(this).load(firstFileName).centerCrop()).into(binding.WapDownloadedImage);
            binding.deleteWapFolder.setOnClickListener(new WhatsappDeleteConfirmListener(this, whatsappFolder));
            binding.WapCard.setOnClickListener(new GalleryNavListener(this, 2));
        }
    }

    /**
     * The animation replaces the card list only when all three flags are true, meaning every card
     * is hidden. Otherwise the animation is paused and hidden, and the list is shown.
     */
    public final void updateLoadingAnimation() {
        if (hasFacebook && hasWhatsapp && hasInstagram) {
            binding.mainLayout.setVisibility(View.GONE);
            binding.lottieAnimation.setVisibility(View.VISIBLE);
            binding.lottieAnimation.playAnimation();
        } else {
            binding.lottieAnimation.pauseAnimation();
            binding.mainLayout.setVisibility(View.VISIBLE);
            binding.lottieAnimation.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        // The banner ad view is released before the activity's own teardown runs.
        binding.adView.destroy();
        super.onDestroy();
    }

    /**
     * Requests an interstitial using the interstitial_ad string as the ad unit and a request built
     * by AdRequestFactory. The callback stores the loaded ad or clears the field on failure, so
     * showInterstitialAd later finds either a ready ad or null.
     */
    public void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.interstitial_ad), AdRequestFactory.buildRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitial) {
                interstitialAd = interstitial;
                Log.i("Google-AdMob", "onAdLoaded");

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Log.i("Google-AdMob", loadAdError.getMessage());
                interstitialAd = null;

            }
        });
    }

    /**
     * Shows the stored ad if there is one, and otherwise only logs. The callback set before show
     * clears the field and starts the next load once the ad is displayed. A failure to show only
     * logs, so the field keeps the same ad.
     */
    public final void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                public void onAdFailedToShowFullScreenContent(AdError adError) {

                    Log.d("Google-AdMob", "The ad failed to show." + adError.getMessage());
                }

                public void onAdShowedFullScreenContent() {
                    // Set the ad reference to null so you don't show the ad a second time.
                    interstitialAd = null;
                    Log.d("Google-AdMob", "The ad was shown.");
                    // Starting the next load right after display lets a later call find a fresh
                    // ad.
                    loadInterstitialAd();
                }

                public void onAdDismissedFullScreenContent() {
                    Log.d("Google-AdMob", "The ad was dismissed.");
                }
            });
            interstitialAd.show(this);
        } else {
            Log.d("Google-AdMob", "The interstitial ad wasn't ready yet.");
        }
    }

    /** Called by AdInitListener once Mobile Ads is initialised: requests the first interstitial. */
    public void onAdsInitialized() {
        loadInterstitialAd();
    }
}
