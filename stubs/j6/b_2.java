package j6;

import android.os.Bundle;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's BundleableUtil under its shrunk name (c: restore an optional bundleable). Only the members they use;
 * not rebuilt here.
 */
public final class b_2 {
    public static Object c(Object creator, Bundle bundle) {
        return bundle == null ? null : ((l4.i_2.a_2) creator).f(bundle);
    }
}
