package app.rx.core;

/**
 * Declaration for the merged library pieces (GUIDE case D): RxJava's Observable under its shrunk name (d: subscribe, e: subscribeActual). Only the members they use;
 * not rebuilt here.
 */
public abstract class d_2<T> {
    public final void d(h_2<? super T> observer) {
        e(observer);
    }

    public abstract void e(h_2<? super T> observer);
}
