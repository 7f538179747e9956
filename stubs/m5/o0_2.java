package m5;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's TrackGroup; only the
 * members they use.
 */
public final class o0_2 implements l4.i_2 {
    public static l4.i_2.a_2<o0_2> x;
}
