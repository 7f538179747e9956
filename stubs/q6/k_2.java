package q6;

/**
 * Declaration for the merged library pieces (GUIDE case D): an R8-merged future function of the AdMob internals. Only the members they use;
 * not rebuilt here.
 */
public class k_2 {
    public k_2(Object owner, Object completion, Object item) {
    }
}
