package transport;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport's TransportContext under an invented name. Only the members they use;
 * not rebuilt here.
 */
public abstract class DeliveryContext {
}
