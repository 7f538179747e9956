package app.rx.core;

/**
 * Declaration for the merged library pieces (GUIDE case D): RxJava's ObservableEmitter under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public interface e_2<T> {
}
