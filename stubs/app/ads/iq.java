package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob flag under its shrunk name (a: the flag, o(): its value). Only the members they use;
 * not rebuilt here.
 */
public class iq {
    public static iq a;

    public Object o() {
        return Boolean.FALSE;
    }
}
