package q4;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's Extractor; only the
 * members they use.
 */
public interface h_2 {
}
