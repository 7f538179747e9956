package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): a Timeline period of AdMob's bundled ExoPlayer under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class TimelinePeriod {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public AdPlaybackState adPlaybackState;
    public boolean isPlaceholder;
}
