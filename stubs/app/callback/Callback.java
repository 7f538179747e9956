package app.callback;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for a callback taking one pending object; only the
 * members they use.
 */
public interface Callback {
    void accept(Object pending);
}
