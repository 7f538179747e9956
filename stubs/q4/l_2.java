package q4;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's ExtractorsFactory under its shrunk name (e: createExtractors). Only the members they use;
 * not rebuilt here.
 */
public interface l_2 {
    h_2[] e();
}
