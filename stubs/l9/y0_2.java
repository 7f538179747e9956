package l9;

import java.util.Collections;
import java.util.Iterator;

/**
 * Declaration for the merged library pieces (GUIDE case D): Guava's SingletonImmutableSet under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class y0_2<E> extends a0_2<E> {
    private final E element;

    public y0_2(E element) {
        this.element = element;
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.singleton(element).iterator();
    }

    @Override
    public int size() {
        return 1;
    }
}
