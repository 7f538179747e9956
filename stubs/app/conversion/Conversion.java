package app.conversion;

import app.descriptor.Schema;
import app.transform.Handle;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for a Crashlytics report conversion and its converter; only the
 * members they use.
 */
public final class Conversion {
    public static Schema INSTANCE;

    public interface Converter {
        void attach(Handle handle);
    }
}
