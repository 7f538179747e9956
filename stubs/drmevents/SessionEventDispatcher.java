package drmevents;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's DrmSessionEventListener.EventDispatcher under an invented name (Listener: a session listener). Only the members they use;
 * not rebuilt here.
 */
public class SessionEventDispatcher {
    public interface Listener {
        void onSessionError(Exception error);
    }
}
