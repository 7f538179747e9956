package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): a Timeline window of AdMob's bundled ExoPlayer under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class TimelineWindow {
    public static final Object SINGLE_WINDOW_UID = new Object();

    public void set(Object uid, MediaManifest manifest, boolean isDynamic, boolean isLive, MediaItem mediaItem, long durationUs) {
    }
}
