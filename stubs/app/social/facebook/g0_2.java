package app.social.facebook;

import java.util.List;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's Format under its shrunk name (a0: the default; b_2: its builder; f, g: bundle keys; d: a value or its default). Only the members they use;
 * not rebuilt here.
 */
public class g0_2 implements l4.i_2 {
    public static g0_2 a0;
    public String u, v, w, C, E, F;
    public int x, y, z, A, G, K, L, N, Q, S, T, U, V, W, X, Y;
    public com.google.android.exoplayer2.metadata.Metadata D;
    public long J;
    public float M, O;

    public static String f(int field) {
        return Integer.toString(field, 36);
    }

    public static String g(int index) {
        return f(12) + "_" + Integer.toString(index, 36);
    }

    public static <T> T d(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static class b_2 {
        public String a, b, c, h, j, k;
        public int d, e, f, g, l, p, q, s, v, x, y, z, A, B, C, D;
        public com.google.android.exoplayer2.metadata.Metadata i;
        public List<byte[]> m;
        public p4.d_2 n;
        public long o;
        public float r, t;
        public byte[] u;
        public Object w;

        public l4.i_2 a() {
            return null;
        }
    }
}
