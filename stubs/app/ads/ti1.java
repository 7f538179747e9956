package app.ads;

import java.util.concurrent.Executor;

/**
 * Declaration for the merged library pieces (GUIDE case D): an executor service of the AdMob internals under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public interface ti1 extends Executor {
}
