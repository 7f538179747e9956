package n9;

import java.util.AbstractList;

/**
 * Declaration for the merged library pieces (GUIDE case D): Guava's Ints under its shrunk name (a_3: a list view of an int array). Only the members they use;
 * not rebuilt here.
 */
public final class a_2 {
    public static class a_3 extends AbstractList<Integer> {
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
