package g6;

import android.os.Bundle;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's DefaultTrackSelector (Parameters, builder, SelectionOverride); only the
 * members they use.
 */
public final class e_2 {

    public static class d_2 implements l4.i_2 {
        public static d_2 g0 = new d_2();
    }

    public static final class e_3 {
        public e_3(Bundle bundle, Object defaults) {
        }

        public d_2 a() {
            return new d_2();
        }
    }

    public static final class f_2 implements l4.i_2 {
        public f_2(int groupIndex, int[] tracks, int type) {
        }

        public static String b(int field) {
            return Integer.toString(field, 36);
        }
    }
}
