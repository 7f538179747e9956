package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): the AdPlaybackState of AdMob's bundled ExoPlayer under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class AdPlaybackState {
    public static final AdPlaybackState NONE = new AdPlaybackState();
}
