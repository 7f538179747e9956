/*
 * Callback interface receiving subscription, item, error and completion signals.
 */
package app.rx.core;

import qc.b_2;

public interface Observer<T> {
    void onError(Throwable error);
    void onComplete();
    void onSubscribe(b_2 d);
    void onNext(T t);
}
