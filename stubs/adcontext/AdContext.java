package adcontext;

/**
 * Declaration for the merged library pieces (GUIDE case D): the AdMob application context type under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface AdContext {
}
