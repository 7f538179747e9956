package l4;

import android.os.Bundle;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's Bundleable and its Creator; only the
 * members they use.
 */
public interface i_2 {

    interface a_2<T extends i_2> {
        T f(Bundle bundle);
    }
}
