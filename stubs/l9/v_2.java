package l9;

import java.util.AbstractList;

/**
 * Declaration for the merged library pieces (GUIDE case D): Guava's ImmutableList under its shrunk name (s: the one-element list). Only the members they use;
 * not rebuilt here.
 */
public abstract class v_2<E> extends AbstractList<E> {
    public static <E> v_2<E> s(E element) {
        return null;
    }
}
