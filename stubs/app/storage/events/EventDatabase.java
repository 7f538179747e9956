package app.storage.events;

import encoding.PayloadEncoding;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport's SQLiteEventStore under an invented name (DbFunction: a row function; DEFAULT_ENCODING; Metadata: one event metadata row). Only the members they use;
 * not rebuilt here.
 */
public abstract class EventDatabase {
    public static PayloadEncoding DEFAULT_ENCODING;

    public interface DbFunction {
        Object apply(Object input);
    }

    public static class Metadata {
        public Metadata(String key, String value, Object next) {
        }
    }
}
