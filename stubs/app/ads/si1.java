package app.ads;

import java.util.concurrent.Executor;

/**
 * Declaration for the merged library pieces (GUIDE case D): a listenable future of the AdMob internals under its shrunk name (a: addListener). Only the members they use;
 * not rebuilt here.
 */
public interface si1<T> {
    void a(Runnable listener, Executor executor);
}
