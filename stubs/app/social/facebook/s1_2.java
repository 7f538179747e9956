package app.social.facebook;

import android.os.Bundle;

import java.util.List;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's track selection parameters (track groups and overrides); only the
 * members they use.
 */
public final class s1_2 {

    public static l9.v_2 b(l4.i_2.a_2<?> creator, List<Bundle> bundles) {
        return new l9.q0_2();
    }

    public static String t(int field) {
        return Integer.toString(field, 36);
    }

    public static final class b_2 implements l4.i_2 {
        public static l4.i_2.a_2<b_2> B;
    }

    public static final class c_2 implements l4.i_2 {
        public c_2(l9.v_2 groups, l9.v_2 tracks, int[] order) {
        }
    }

    public static final class d_2 implements l4.i_2 {
        public static l4.i_2.a_2<d_2> O;
    }
}
