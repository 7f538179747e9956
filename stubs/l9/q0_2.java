package l9;

/**
 * Declaration for the merged library pieces (GUIDE case D): Guava's RegularImmutableList under its shrunk name (x: its size). Only the members they use;
 * not rebuilt here.
 */
public abstract class q0_2<E> extends v_2<E> {
    public int x;
}
