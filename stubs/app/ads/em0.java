package app.ads;

import java.util.concurrent.Executor;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob internal under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class em0<T> {
    public em0(Object listener, Executor executor) {
    }
}
