package j6;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for an ExoPlayer callback taking one object; only the
 * members they use.
 */
public interface g_2 {
    void accept(Object obj);
}
