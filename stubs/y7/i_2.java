package y7;

/**
 * Declaration for the merged library pieces (GUIDE case D): the Tasks library's Task under a shrunk name. Only the members they use;
 * not rebuilt here.
 */
public abstract class i_2 {
}
