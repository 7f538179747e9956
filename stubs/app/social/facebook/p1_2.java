package app.social.facebook;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's StarRating; only the
 * members they use.
 */
public final class p1_2 implements l4.i_2 {
    public static l4.i_2.a_2<p1_2> x;

    public p1_2(int stars) {
    }

    public p1_2(int stars, float rating) {
    }

    public static String b(int field) {
        return Integer.toString(field, 36);
    }
}
