package app.rx.core;

/**
 * @param <T> the value type
 */
public abstract class Emitter<T> {
}
