package app.social.facebook;

/**
 * Declaration for the merged library pieces (GUIDE case D): an ExoPlayer Rating under its shrunk name (x: its Creator). Only the members they use;
 * not rebuilt here.
 */
public class r1_2 implements l4.i_2 {
    public static l4.i_2.a_2<r1_2> x;
}
