package deferred;

/**
 * Declaration for the merged library pieces (GUIDE case D): Firebase Components' Provider under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface ValueProvider {
    Object get();
}
