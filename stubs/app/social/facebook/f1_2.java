package app.social.facebook;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for an ExoPlayer player component; only the
 * members they use.
 */
public final class f1_2 {

    public interface c_2 {
        void e();
    }
}
