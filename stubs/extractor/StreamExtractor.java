package extractor;

/**
 * Declaration for the merged library pieces (GUIDE case D): an ExoPlayer extractor under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface StreamExtractor {
}
