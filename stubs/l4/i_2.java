package l4;

import android.os.Bundle;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's Bundleable under its shrunk name (a_2: its Creator, f: fromBundle). Only the members they use;
 * not rebuilt here.
 */
public interface i_2 {
    interface a_2<T> {
        i_2 f(Bundle bundle);
    }
}
