package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): a future callback of the AdMob internals under its shrunk name (b: success, v: failure). Only the members they use;
 * not rebuilt here.
 */
public interface ni1 {
    void b(Object result);

    void v(Throwable error);
}
