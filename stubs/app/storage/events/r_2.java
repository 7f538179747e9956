package app.storage.events;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport's SQLiteEventStore under its shrunk name (b_2: its row function, z: the protobuf encoding). Only the members they use;
 * not rebuilt here.
 */
public abstract class r_2 {
    public static x3.b_2 z;

    public interface b_2 {
        Object apply(Object input);
    }
}
