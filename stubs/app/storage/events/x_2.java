package app.storage.events;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport's event store schema under its shrunk name; x is the shared instance. Only the members they use;
 * not rebuilt here.
 */
public class x_2 {
    public static x_2 x;
}
