package k6;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's ColorInfo under its shrunk name (z: its Creator). Only the members they use;
 * not rebuilt here.
 */
public class b_2 implements l4.i_2 {
    public static l4.i_2.a_2<b_2> z;
}
