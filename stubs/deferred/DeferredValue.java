package deferred;

/**
 * Declaration for the merged library pieces (GUIDE case D): Firebase Components' Deferred under an invented name (Handler: called once the value is there). Only the members they use;
 * not rebuilt here.
 */
public interface DeferredValue {
    interface Handler {
        void handle(ValueProvider provider);
    }
}
