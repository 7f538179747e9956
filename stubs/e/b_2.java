package e;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for an R8 string helper; only the
 * members they use.
 */
public final class b_2 {
    public static String a(int capacity, String text, int value) {
        return text + value;
    }
}
