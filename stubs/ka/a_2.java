package ka;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for Crashlytics' report encoder; only the
 * members they use.
 */
public final class a_2 {
}
