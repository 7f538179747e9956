package x3;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for DataTransport's Encoding; only the
 * members they use.
 */
public final class b_2 {
}
