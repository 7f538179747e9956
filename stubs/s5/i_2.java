package s5;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for an ExoPlayer listener; only the
 * members they use.
 */
public interface i_2 {

    interface a_2 {
    }
}
