package m0;

/**
 * Declaration for the merged library pieces (GUIDE case D): androidx.core's Pair under a shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class b_2<F, S> {
    public F a;
    public S b;
}
