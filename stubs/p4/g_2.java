package p4;

/**
 * Declaration for the merged library pieces (GUIDE case D): an ExoPlayer DRM internal under its shrunk name (a_2: an event dispatcher entry). Only the members they use;
 * not rebuilt here.
 */
public abstract class g_2 {
    public interface a_2 {
        void a();

        void b();
    }
}
