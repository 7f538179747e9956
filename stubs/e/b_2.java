package e;

/**
 * Declaration for the merged library pieces (GUIDE case D): R8's shared string helper (a: a message ending with an int). Only the members they use;
 * not rebuilt here.
 */
public final class b_2 {
    public static String a(int capacity, String message, int value) {
        return new StringBuilder(capacity).append(message).append(value).toString();
    }
}
