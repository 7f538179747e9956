package app.transform;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for a Crashlytics report transform handle; only the
 * members they use.
 */
public final class Handle {
}
