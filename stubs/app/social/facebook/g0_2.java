package app.social.facebook;

import java.util.List;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's Format and its builder; only the
 * members they use.
 */
public final class g0_2 implements l4.i_2 {
    public static g0_2 a0 = new g0_2();

    public String u, v, w, C, E, F;
    public int x, y, z, A, G, K, L, N, Q, S, T, U, V, W, X, Y;
    public d5.a_2 D;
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

    public static final class b_2 {
        public String a, b, c, h, j, k;
        public int d, e, f, g, l, p, q, s, v, x, y, z, A, B, C, D;
        public d5.a_2 i;
        public List<byte[]> m;
        public p4.d_2 n;
        public long o;
        public float r, t;
        public byte[] u;
        public k6.b_2 w;

        public g0_2 a() {
            return new g0_2();
        }
    }
}
