package e4;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport's encoder of a health-metrics payload under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public abstract class a_2 {
}
