/*
 * Empty generic interface that declares no methods.
 */
package app.rx.core;

public interface Transformer<T> {
}
