package app.factory;

import app.extractor.ExtractorFactory;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for an ExoPlayer extractor; only the
 * members they use.
 */
public class ExtractorFactoryImpl implements ExtractorFactory {
}
