package app.rx.core;

import qc.b_2;

/**
 * Declaration for the merged library pieces (GUIDE case D): RxJava's Observer under its shrunk name (d: onSubscribe, g: onNext, a: onComplete, f: onError). Only the members they use;
 * not rebuilt here.
 */
public interface h_2<T> {
    void d(b_2 disposable);

    void g(T value);

    void a();

    void f(Throwable error);
}
