package j6;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's Assertions; only the
 * members they use.
 */
public final class a_2 {
    public static void a(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
