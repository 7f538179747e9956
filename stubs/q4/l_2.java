package q4;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's ExtractorsFactory; only the
 * members they use.
 */
public interface l_2 {
    h_2[] e();
}
