package app.ads;

import android.content.Context;

/**
 * Declaration for the merged library pieces (GUIDE case D): AdMob's configuration listener under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface ConfigListener {
    void onEvent(boolean success, Context context, AdConfiguration config);
}
