package d5;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's Metadata; only the
 * members they use.
 */
public class a_2 {
}
