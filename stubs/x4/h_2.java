package x4;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for an ExoPlayer extractor; only the
 * members they use.
 */
public final class h_2 implements q4.h_2 {
    public h_2(int flags) {
    }
}
