/*
 * Turns selections in a segmented toggle group into navigation for three host activities, with the
 * host chosen by the constructor used. Each host's own tab pops its NavController back to that
 * tab's start fragment and keeps that fragment. The downloads button navigates to
 * downloaderFragment with a socialMedia string naming the platform. The Whatsapp host also has a
 * videos button that opens videosFragment with a filter of 2. Each host must have set its
 * navController before the first check event arrives.
 */
package app.ui.listeners;

import android.os.Bundle;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.meta.downloader.R;
import com.meta.downloader.activities.FbActivity;
import com.meta.downloader.activities.IGActivity;
import com.meta.downloader.activities.WhatsappActivity;

import java.util.Objects;

public final class SocialTabListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    // 0: Facebook, 1: Instagram, 2: Whatsapp
    public final int kind;
    /**
     * FbActivity, IGActivity or WhatsappActivity, matching kind; the switch casts it back.
     */
    public final Object activity;

    public SocialTabListener(FbActivity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    public SocialTabListener(IGActivity activity) {
        this.kind = 1;
        this.activity = activity;
    }

    public SocialTabListener(WhatsappActivity activity) {
        this.kind = 2;
        this.activity = activity;
    }

    /**
     * Unchecking a button does nothing; only the button being checked acts. An id
     * that matches no branch does nothing.
     */
    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // A single-selection group reports the button it unchecks too; acting on that one would
        // navigate back to the tab being left.
        if (!isChecked) {
            return;
        }
        switch (this.kind) {
            case 0: {
                FbActivity fbActivity = (FbActivity) this.activity;
                int DEFAULT_FLAG = FbActivity.DEFAULT_FLAG;
                Objects.requireNonNull(fbActivity);
                if (checkedId == R.id.fb) {
                    // With inclusive false, fbFragment stays on the stack and everything above it
                    // is removed, so the tab returns to the existing instance.
                    fbActivity.navController.popBackStack(R.id.fbFragment, false);
                } else if (checkedId == R.id.downloads) {
                    Bundle bundle = new Bundle();
                    bundle.putString("socialMedia", "Facebook");
                    // navigate pushes downloaderFragment on top of the current destination, where
                    // it stays until a tab's pop removes it.
                    fbActivity.navController.navigate(R.id.downloaderFragment, bundle);
                }
                return;
            }
            case 1: {
                IGActivity igActivity = (IGActivity) this.activity;
                int DEFAULT_FLAG = IGActivity.DEFAULT_FLAG;
                Objects.requireNonNull(igActivity);
                if (checkedId == R.id.insta) {
                    // If instaFragment is not on the back stack, popBackStack returns false and
                    // the screen stays as it is.
                    igActivity.navController.popBackStack(R.id.instaFragment, false);
                } else if (checkedId == R.id.downloads) {
                    Bundle bundle = new Bundle();
                    bundle.putString("socialMedia", "Instagram");
                    igActivity.navController.navigate(R.id.downloaderFragment, bundle);
                }
                return;
            }
            default: {
                WhatsappActivity whatsappActivity = (WhatsappActivity) this.activity;
                int defaultFlag = WhatsappActivity.defaultFlag;
                Objects.requireNonNull(whatsappActivity);
                if (checkedId == R.id.images) {
                    whatsappActivity.navController.popBackStack(R.id.imagesFragment, false);
                } else if (checkedId == R.id.videos) {
                    // videosFragment is reached by navigate rather than a pop, so each check adds
                    // a new entry on top of the stack.
                    Bundle bundle = new Bundle();
                    bundle.putInt("filter", 2);
                    whatsappActivity.navController.navigate(R.id.videosFragment, bundle);
                } else if (checkedId == R.id.downloads) {
                    Bundle bundle = new Bundle();
                    bundle.putString("socialMedia", "Whatsapp");
                    whatsappActivity.navController.navigate(R.id.downloaderFragment, bundle);
                }
                return;
            }
        }
    }
}
