package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob internal under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class k90 implements t4_2 {
    public k90(Object w, t4_2 inner, Object j, Object k, p90 owner, ff0 listener) {
    }
}
