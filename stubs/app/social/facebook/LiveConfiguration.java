package app.social.facebook;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's MediaItem.LiveConfiguration; only the
 * members they use.
 */
public class LiveConfiguration implements Bundleable {
    public static LiveConfiguration UNSET;
    public static Bundleable.Creator CREATOR;
}
