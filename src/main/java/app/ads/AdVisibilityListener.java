/*
 * Switches the activity's ad placeholder view by load outcome, showing it when an ad fails to load
 * and hiding it once an ad loads.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdVisibilityListener extends AdListener {
    /**
     * The binding is read on each callback, so the activity's binding must already be set when the
     * ad finishes loading.
     */
    public final com.meta.downloader.MainActivity activity;
    public AdVisibilityListener(com.meta.downloader.MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        this.activity.binding.adPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.binding.adPlaceholder.setVisibility(View.GONE);
    }
}
