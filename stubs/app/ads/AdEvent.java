package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): a type of the AdMob internals under invented names. Only the members they use;
 * not rebuilt here.
 */
public interface AdEvent {
}
