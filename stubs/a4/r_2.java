package a4;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport's TransportContext under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public abstract class r_2 {
}
