package app.social.facebook;

/**
 * Declaration for the merged library pieces (GUIDE case D): an ExoPlayer Rating constant holder under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class k0_2 {
    public static int x;
}
