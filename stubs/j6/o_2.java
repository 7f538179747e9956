package j6;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's ListenerSet and its event; only the
 * members they use.
 */
public final class o_2 {

    public interface a_2 {
        void b(Object obj);
    }
}
