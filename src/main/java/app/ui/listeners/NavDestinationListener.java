/*
 * Keeps the toggle bar of one of three activities in step with the navigation graph. Whenever the
 * destination changes, the button for the new screen is checked and the others are unchecked. The
 * constructor used fixes kind: 0 for FbActivity, 1 for IGActivity, 2 for WhatsappActivity.
 * onDestinationChanged casts the stored activity to match. Destinations that are not listed for
 * that activity leave the bar as it is.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.meta.downloader.R;
import com.meta.downloader.activities.FbActivity;
import com.meta.downloader.activities.IGActivity;
import com.meta.downloader.activities.WhatsappActivity;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {

    /**
     * Stored as Object and cast in onDestinationChanged; its real type must agree with kind.
     */
    public final Object activity;

    public final int kind;

    @Override
    public final void onDestinationChanged(NavController controller, androidx.navigation.NavDestination destination, Bundle bundle) {
        // Any kind other than 0 or 1 reaches the default branch, which casts to WhatsappActivity.
        switch (kind){
            case 0:{
                FbActivity activity = (FbActivity) this.activity;
                int id = destination.getId();
                // Both buttons are set explicitly on each change. For example, navigating to
                // downloaderFragment in FbActivity checks downloads and unchecks fb.
                if (id == R.id.fbFragment) {
                    activity.binding.socialBar.uncheck(R.id.downloads);
                    activity.binding.socialBar.check(R.id.fb);
                } else if (id == R.id.downloaderFragment) {
                    activity.binding.socialBar.check(R.id.downloads);
                    activity.binding.socialBar.uncheck(R.id.fb);
                }
            }break;
            case 1:{
                // Same pairing as kind 0, with the insta button in place of fb.
                IGActivity activity = (IGActivity) this.activity;
                int id = destination.getId();
                if (id == R.id.instaFragment) {
                    activity.binding.socialBar.uncheck(R.id.downloads);
                    activity.binding.socialBar.check(R.id.insta);
                } else if (id == R.id.downloaderFragment) {
                    activity.binding.socialBar.check(R.id.downloads);
                    activity.binding.socialBar.uncheck(R.id.insta);
                }
            }break;
            default:{
                WhatsappActivity activity = (WhatsappActivity) this.activity;
                int id = destination.getId();
                // Three destinations map to three buttons. Each branch checks one button and
                // unchecks the other two, so exactly one ends up checked.
                if (id == R.id.imagesFragment) {
                    ((MaterialButtonToggleGroup) activity.binding.socialBar).uncheck(R.id.downloads);
                    ((MaterialButtonToggleGroup) activity.binding.socialBar).uncheck(R.id.videos);
                    ((MaterialButtonToggleGroup) activity.binding.socialBar).check(R.id.images);
                } else if (id == R.id.videosFragment) {
                    ((MaterialButtonToggleGroup) activity.binding.socialBar).check(R.id.videos);
                    ((MaterialButtonToggleGroup) activity.binding.socialBar).uncheck(R.id.images);
                    ((MaterialButtonToggleGroup) activity.binding.socialBar).uncheck(R.id.downloads);
                } else if (id == R.id.downloaderFragment) {
                    ((MaterialButtonToggleGroup) activity.binding.socialBar).check(R.id.downloads);
                    ((MaterialButtonToggleGroup) activity.binding.socialBar).uncheck(R.id.images);
                    ((MaterialButtonToggleGroup) activity.binding.socialBar).uncheck(R.id.videos);
                }
            }break;
        }
    }

    /**
     * Each constructor sets kind to the branch of onDestinationChanged that matches its activity
     * type.
     */
    public NavDestinationListener(FbActivity act){
        kind = 0;
        activity = act;
    }

    public NavDestinationListener(IGActivity act){
        kind = 1;
        activity = act;
    }

    public NavDestinationListener(WhatsappActivity act){
        kind = 2;
        activity = act;
    }

}
