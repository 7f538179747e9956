/*
 * Builds a default AdMob ad request with no targeting or extras set.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
    public static AdRequest buildRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        return adRequest;
    }
}
