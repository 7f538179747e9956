package rc;

/**
 * Declaration for the merged library pieces (GUIDE case D): RxJava's CompositeException under a shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class a_2 extends RuntimeException {
    public a_2(Throwable first, Throwable second) {
        super(first);
        addSuppressed(second);
    }
}
