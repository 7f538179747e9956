package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): a Dagger factory of the AdMob internals under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface AdFactory<T> {
    T get();
}
