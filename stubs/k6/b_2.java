package k6;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's ColorInfo; only the
 * members they use.
 */
public final class b_2 implements l4.i_2 {
    public static l4.i_2.a_2<b_2> z;
}
