package y7;

/**
 * Declaration for the merged library pieces (GUIDE case D): the Tasks library's OnCompleteListener under a shrunk name. Only the members they use;
 * not rebuilt here.
 */
public interface d_2 {
    void p(i_2 task);
}
