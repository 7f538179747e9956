package sb;

/**
 * Declaration for the merged library pieces (GUIDE case D): a constant holder of the rating dialog
 * library under its shrunk name; only the field the listeners read.
 */
public final class g_2 {
    public static float a;
}
