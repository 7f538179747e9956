package app.ads;

import java.util.List;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob internal under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class d30 {
    public d30(List pending, Object token) {
    }
}
