package l9;

/**
 * Declaration for the merged library pieces (GUIDE case D): Guava's ImmutableList under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public abstract class v_2<E> {
}
