package l9;

/**
 * Declaration for the merged library pieces (GUIDE case D): Guava's ImmutableCollection under its shrunk name (b_2: its builder, a: the grown capacity for a needed size). Only the members they use;
 * not rebuilt here.
 */
public abstract class t_2 {
    public abstract static class b_2 {
        public static int a(int oldCapacity, int minCapacity) {
            return Math.max(oldCapacity, minCapacity);
        }
    }
}
