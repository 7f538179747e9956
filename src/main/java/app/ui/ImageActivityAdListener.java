/*
 * Logs ad load outcomes under the tag "Google-AdMob": the response info on failure and a success
 * line otherwise. It then hands each event on to the base AdListener.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.meta.downloader.ui.ImageActivity;

public class ImageActivityAdListener extends AdListener {
    public ImageActivityAdListener(ImageActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("Google-AdMob", "onAdFailedToLoad: " + error.getResponseInfo());
        super.onAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded() {
        Log.i("Google-AdMob", "onAdLoaded: loaded success");
        super.onAdLoaded();
    }
}
