package l9;

import java.util.AbstractSet;

/**
 * Declaration for the merged library pieces (GUIDE case D): Guava's ImmutableSet under its shrunk name (m: construct from n elements; d: copy into an array from an offset, giving the next offset). Only the members they use;
 * not rebuilt here.
 */
public abstract class a0_2<E> extends AbstractSet<E> {
    public static <E> a0_2<E> m(int n, Object... elements) {
        return null;
    }

    public int d(Object[] dst, int offset) {
        return offset;
    }
}
