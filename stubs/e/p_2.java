package e;

/**
 * Declaration for the merged library pieces (GUIDE case D): an appcompat styleable table under a shrunk name (i: the EditText attributes). Only the members they use;
 * not rebuilt here.
 */
public final class p_2 {
    public static int[] i = new int[0];
}
