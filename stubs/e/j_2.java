package e;

/**
 * Declaration for the merged library pieces (GUIDE case D): R8's shared string helper (a: concatenation). Only the members they use;
 * not rebuilt here.
 */
public final class j_2 {
    public static String a(String first, String second) {
        return first + second;
    }
}
