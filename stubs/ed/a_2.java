package ed;

/**
 * Declaration for the merged library pieces (GUIDE case D): Dagger's Provider under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public interface a_2<T> {
    T get();
}
