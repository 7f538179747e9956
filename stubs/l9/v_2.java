package l9;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for Guava's ImmutableList; only the
 * members they use.
 */
public class v_2 {
}
