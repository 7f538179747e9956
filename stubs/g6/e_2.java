package g6;

import android.os.Bundle;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's DefaultTrackSelector under its shrunk name (d_2: its Parameters, g0 the defaults; e_3: the parameters builder; f_2: a selection override). Only the members they use;
 * not rebuilt here.
 */
public abstract class e_2 {
    public static class d_2 implements l4.i_2 {
        public static d_2 g0;
    }

    public static class e_3 {
        public e_3(Bundle bundle, Object unused) {
        }

        public l4.i_2 a() {
            return null;
        }
    }

    public static class f_2 implements l4.i_2 {
        public f_2(int groupIndex, int[] tracks, int trackType) {
        }

        public static String b(int field) {
            return Integer.toString(field, 36);
        }
    }
}
