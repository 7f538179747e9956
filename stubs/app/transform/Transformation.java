package app.transform;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for a Crashlytics report transformation and its transform; only the
 * members they use.
 */
public final class Transformation {

    public interface Transform {
        Object apply(Object value);
    }
}
