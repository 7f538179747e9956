package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): AdMob's bundle of four services under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class ServiceBundle<A, B, C, D> {
    public ServiceBundle(A config, B events, C state, D executor) {
    }
}
