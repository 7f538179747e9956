package g6;

import m5.o0_2;

import java.util.List;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's TrackSelectionOverrides under its shrunk name (b_2: one override). Only the members they use;
 * not rebuilt here.
 */
public abstract class k_2 {
    public static class b_2 implements l4.i_2 {
        public b_2(o0_2 group) {
        }

        public b_2(o0_2 group, List tracks) {
        }

        public static String c(int field) {
            return Integer.toString(field, 36);
        }
    }
}
