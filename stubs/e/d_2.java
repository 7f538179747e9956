package e;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Declaration for the merged library pieces (GUIDE case D): R8's shared bundle helper (g: the bundle list under a key). Only the members they use;
 * not rebuilt here.
 */
public final class d_2 {
    public static ArrayList<Bundle> g(Bundle bundle, String key) {
        return bundle.getParcelableArrayList(key);
    }
}
