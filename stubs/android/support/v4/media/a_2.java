package android.support.v4.media;

/**
 * Declaration for the merged library pieces (GUIDE case D): R8's shared StringBuilder helper (a: a builder started with a string). Only the members they use;
 * not rebuilt here.
 */
public class a_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
