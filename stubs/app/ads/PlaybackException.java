package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): the PlaybackException of AdMob's bundled ExoPlayer under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class PlaybackException extends Exception {
    public final int rendererIndex;

    public PlaybackException(Throwable cause, int rendererIndex) {
        super(cause);
        this.rendererIndex = rendererIndex;
    }
}
