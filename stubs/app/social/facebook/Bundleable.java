package app.social.facebook;

import android.os.Bundle;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's Bundleable and its Creator; only the
 * members they use.
 */
public interface Bundleable {

    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
