package j6;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's ListenerSet under its shrunk name (a_2: an event, b: invoke). Only the members they use;
 * not rebuilt here.
 */
public abstract class o_2 {
    public interface a_2 {
        void b(Object listener);
    }
}
