package app.descriptor;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for a Firebase encoders schema; only the
 * members they use.
 */
public final class Schema {
}
