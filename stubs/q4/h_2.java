package q4;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's Extractor under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public interface h_2 {
}
