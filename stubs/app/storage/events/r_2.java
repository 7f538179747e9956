package app.storage.events;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for DataTransport's SQLiteEventStore (its Function and PROTOBUF_ENCODING); only the
 * members they use.
 */
public final class r_2 {
    public static x3.b_2 z;

    public interface b_2 {
        Object apply(Object obj);
    }
}
