package l9;

/**
 * Declaration for the merged library pieces (GUIDE case D): Guava's CollectPreconditions under its shrunk name (b: check a value is not negative). Only the members they use;
 * not rebuilt here.
 */
public final class h_2 {
    public static int b(int value, String name) {
        return value;
    }
}
