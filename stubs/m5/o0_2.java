package m5;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's TrackGroup under its shrunk name (x: its Creator). Only the members they use;
 * not rebuilt here.
 */
public class o0_2 implements l4.i_2 {
    public static l4.i_2.a_2<o0_2> x;
}
