package app.social.facebook;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's ExoPlayerImpl under an invented name. Only the members they use;
 * not rebuilt here.
 */
public abstract class PlayerController {
    public static int INSTANCE_ID;
}
