package x4;

import java.util.List;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for an ExoPlayer extractor; only the
 * members they use.
 */
public final class e_2 implements q4.h_2 {
    public e_2(int flags, Object first, Object second, List<?> formats) {
    }
}
