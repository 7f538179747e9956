package app.extractor;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's extractor; only the
 * members they use.
 */
public interface ExtractorFactory {
}
