package p4;

/**
 * Declaration for the merged library pieces (GUIDE case D): an ExoPlayer DRM internal under its shrunk name (b_2: its release callback). Only the members they use;
 * not rebuilt here.
 */
public abstract class h_2 {
    public interface b_2 {
        void a();

        static void c() {
        }
    }
}
