package app.rx.core;

@FunctionalInterface
public interface Transformer<T> {
}
