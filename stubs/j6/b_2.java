package j6;

import android.os.Bundle;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's BundleableUtil; only the
 * members they use.
 */
public final class b_2 {
    public static <T extends l4.i_2> T c(l4.i_2.a_2<T> creator, Bundle bundle) {
        return bundle == null ? null : creator.f(bundle);
    }
}
