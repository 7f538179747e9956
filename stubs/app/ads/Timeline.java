package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): the Timeline of AdMob's bundled ExoPlayer under an invented name. Only the members they use;
 * not rebuilt here.
 */
public abstract class Timeline {
    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);

    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);
}
