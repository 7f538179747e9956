package j6;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's Assertions under its shrunk name (a: checkArgument). Only the members they use;
 * not rebuilt here.
 */
public final class a_2 {
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
