package cd;

/**
 * Declaration for the merged library pieces (GUIDE case D): RxJava's RxJavaPlugins under a shrunk name (a: onError, reporting an undeliverable error). Only the members they use;
 * not rebuilt here.
 */
public final class a_2 {
    public static void a(Throwable error) {
        error.printStackTrace();
    }
}
