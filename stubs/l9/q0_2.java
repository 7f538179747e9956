package l9;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for Guava's RegularImmutableList; only the
 * members they use.
 */
public class q0_2 extends v_2 {
    public int x;
}
