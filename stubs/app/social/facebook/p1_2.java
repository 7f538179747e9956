package app.social.facebook;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's StarRating under its shrunk name (x: its Creator, b: bundle keys). Only the members they use;
 * not rebuilt here.
 */
public class p1_2 implements l4.i_2 {
    public static l4.i_2.a_2<p1_2> x;

    public p1_2(int maxStars) {
    }

    public p1_2(int maxStars, float rating) {
    }

    public static String b(int field) {
        return Integer.toString(field, 36);
    }
}
