package app.extractor;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's ExtractorsFactory; only the
 * members they use.
 */
public interface ExtractorsProvider {
    ExtractorFactory[] getFactories();
}
