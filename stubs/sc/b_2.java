package sc;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for RxJava 3's Consumer; it is
 * that interface, so the app branches of the merged classes serve as real consumers.
 */
public interface b_2<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
