package encoding;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport's Encoding under an invented name. Only the members they use;
 * not rebuilt here.
 */
public abstract class PayloadEncoding {
}
