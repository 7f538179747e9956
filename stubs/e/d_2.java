package e;

import android.os.Bundle;

import java.util.List;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for an R8 Bundle helper; only the
 * members they use.
 */
public final class d_2 {
    public static List<Bundle> g(Bundle bundle, String key) {
        return bundle.getParcelableArrayList(key);
    }
}
