package qc;

/**
 * Declaration for the merged library pieces (GUIDE case D): RxJava's Disposable under its shrunk name, c() being dispose(). Only the members they use;
 * not rebuilt here.
 */
public interface b_2 {
    void c();
}
