package n9;

import java.util.AbstractList;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for Guava's Ints (asList); only the
 * members they use.
 */
public final class a_2 {

    public static final class a_3 extends AbstractList<Integer> {
        public final int[] array;

        public a_3(int[] array) {
            this.array = array;
        }

        @Override
        public Integer get(int index) {
            return array[index];
        }

        @Override
        public int size() {
            return array.length;
        }
    }
}
