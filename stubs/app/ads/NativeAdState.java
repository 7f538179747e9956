package app.ads;

import android.view.View;

/**
 * Declaration for the merged library pieces (GUIDE case D): AdMob's native ad state under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class NativeAdState {
    public View view;
    public MediaContent mediaContent;
}
