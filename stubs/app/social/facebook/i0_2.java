package app.social.facebook;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's HeartRating; only the
 * members they use.
 */
public final class i0_2 implements l4.i_2 {
    public static l4.i_2.a_2<i0_2> v;
}
