package l9;

/**
 * Declaration for the merged library pieces (GUIDE case D): Guava's RegularImmutableSet under its shrunk name (C: the empty set). Only the members they use;
 * not rebuilt here.
 */
public abstract class s0_2<E> extends a0_2<E> {
    public static s0_2<Object> C;
}
