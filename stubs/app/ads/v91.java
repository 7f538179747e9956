package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob internal under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class v91 {
    public v91 c;

    public void M(r91 event) {
    }

    public void m0(r91 event, Throwable error) {
    }
}
