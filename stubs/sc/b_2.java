package sc;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Declaration for the merged library pieces (GUIDE case D): RxJava's Consumer under its shrunk name; it is the real one, so these pieces serve as Rx callbacks. Only the members they use;
 * not rebuilt here.
 */
public interface b_2 extends Consumer<Object> {
}
