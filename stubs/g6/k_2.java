package g6;

import m5.o0_2;

import java.util.List;
import java.util.Map;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's TrackSelectionOverrides under its shrunk name (u: its map; b_2: one override, u its group, b its track type). Only the members they use;
 * not rebuilt here.
 */
public class k_2 {
    public l9.x_2 u;

    public k_2(Map overrides, Object unused) {
    }

    public static class b_2 implements l4.i_2 {
        public o0_2 u;

        public b_2(o0_2 group) {
        }

        public b_2(o0_2 group, List tracks) {
        }

        public int b() {
            return 0;
        }

        public static String c(int field) {
            return Integer.toString(field, 36);
        }
    }
}
