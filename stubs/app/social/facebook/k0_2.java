package app.social.facebook;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's MediaMetadata; only the
 * members they use.
 */
public final class k0_2 {
    public static int x;
}
