package y6;

import java.util.List;

/**
 * Declaration for the merged library pieces (GUIDE case D): the Tasks library's listener list under a shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class k_2 {
    public List<Object> b;
}
