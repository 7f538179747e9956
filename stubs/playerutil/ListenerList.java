package playerutil;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's ListenerSet under an invented name (Event: one listener call; FinishedEvent: the call with the flags of an iteration). Only the members they use;
 * not rebuilt here.
 */
public abstract class ListenerList {
    public interface Event {
        void invoke(Object listener);
    }

    public interface FinishedEvent {
        void invoke(Object listener, Flags flags);
    }
}
