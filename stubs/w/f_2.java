package w;

/**
 * Declaration for the merged library pieces (GUIDE case D): R8's shared StringBuilder helper (a: append an int and a string, then build). Only the members they use;
 * not rebuilt here.
 */
public class f_2 {
    public static String a(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
