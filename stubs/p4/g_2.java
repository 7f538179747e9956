package p4;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for an ExoPlayer DRM session event dispatcher; only the
 * members they use.
 */
public final class g_2 {

    public interface a_2 {
        void a();

        void b();
    }
}
