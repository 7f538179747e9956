package app.social.facebook;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's PercentageRating; only the
 * members they use.
 */
public final class b1_2 implements l4.i_2 {
    public static l4.i_2.a_2<b1_2> w;
}
