package app.social.facebook;

/**
 * Declaration for the merged library pieces (GUIDE case D): an ExoPlayer Rating under its shrunk name (w: its Creator). Only the members they use;
 * not rebuilt here.
 */
public class b1_2 implements l4.i_2 {
    public static l4.i_2.a_2<b1_2> w;
}
