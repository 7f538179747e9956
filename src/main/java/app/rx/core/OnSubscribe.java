/*
 * Functional interface whose single method receives a generic emitter argument.
 */
package app.rx.core;

import app.rx.core.e_2;

@FunctionalInterface
public interface OnSubscribe<T> {

    void subscribe(e_2<T> emitter);

}
