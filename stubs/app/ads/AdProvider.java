package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): a Dagger provider of the AdMob internals under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface AdProvider<T> {
    T get();
}
