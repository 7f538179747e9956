package g6;

import java.util.List;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's TrackSelectionOverrides and its override; only the
 * members they use.
 */
public final class k_2 {

    public static final class b_2 implements l4.i_2 {
        public b_2(m5.o0_2 group) {
        }

        public b_2(m5.o0_2 group, List list) {
        }

        public static String c(int field) {
            return Integer.toString(field, 36);
        }
    }
}
