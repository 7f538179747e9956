package p4;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's DRM session manager; only the
 * members they use.
 */
public interface h_2 {

    interface b_2 {
        void a();

        static void c() {
        }
    }
}
