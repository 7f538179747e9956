package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): AdMob's mediation adapter holder under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class AdapterHolder<S, C> {
    public C callback;
}
