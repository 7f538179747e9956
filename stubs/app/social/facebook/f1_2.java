package app.social.facebook;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for an ExoPlayer player component (O: its track
 * selection parameters; o: set them); only the members they use.
 */
public final class f1_2 {
    public g6.l_2 O() {
        return null;
    }

    public void o(g6.l_2 parameters) {
    }

    public interface c_2 {
        void e();
    }
}
