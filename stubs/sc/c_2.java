package sc;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for RxJava 3's Function; it is
 * that interface, so the app branches of the merged classes serve as real mappers.
 */
public interface c_2<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
