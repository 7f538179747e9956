package app.session;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for a session and its pending callback; only the
 * members they use.
 */
public final class Session {

    public static final class Pending {
        public Runnable callback;
    }
}
