package x3;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport's Encoding under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public abstract class b_2 {
}
