package app.social.facebook;

import android.os.Bundle;

import java.util.List;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's TracksInfo under its shrunk name (t: bundle keys; b: restore a list; b_2, c_2, d_2: its parts). Only the members they use;
 * not rebuilt here.
 */
public class s1_2 implements l4.i_2 {
    public static String t(int field) {
        return Integer.toString(field, 36);
    }

    public static l9.v_2 b(Object creator, List<Bundle> bundles) {
        return null;
    }

    public static class b_2 {
        public static Object B;
    }

    public static class d_2 {
        public static Object O;
    }

    public static class c_2 implements l4.i_2 {
        public c_2(l9.v_2 groups, l9.v_2 tracks, int[] order) {
        }
    }
}
