package x4;

/**
 * Declaration for the merged library pieces (GUIDE case D): an ExoPlayer extractor under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class h_2 implements q4.h_2 {
    public h_2(int flags) {
    }
}
