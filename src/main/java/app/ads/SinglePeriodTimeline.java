/*
 * Represents media as exactly one window holding exactly one period. The durations, dynamic flag,
 * manifest and media item are fixed at construction. getWindow and getPeriod fill the caller's
 * object in place and return it. getIndexOfPeriod and getUidOfPeriod agree on PERIOD_UID, so index
 * 0 and that uid map to each other.
 */
package app.ads;

import android.net.Uri;

public final class SinglePeriodTimeline extends Timeline {
    /**
     * A bare Object, so equals is identity: only this exact instance matches, and every timeline
     * of this class shares it.
     */
    public static final Object PERIOD_UID = new Object();
    public final long windowDurationUs;
    public final long periodDurationUs;
    public final boolean isDynamic;
    public final MediaManifest manifest;
    public final MediaItem mediaItem;

    public SinglePeriodTimeline(long windowDurationUs, long periodDurationUs, boolean isDynamic, MediaManifest manifest, MediaItem mediaItem) {
        this.windowDurationUs = windowDurationUs;
        this.periodDurationUs = periodDurationUs;
        this.isDynamic = isDynamic;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        com.google.android.gms.internal.ads.x0_2.j(windowIndex, 1);
        // The caller's window is overwritten and returned, so no window is allocated per call; the
        // false argument is the same for every timeline of this class.
        window.set(TimelineWindow.SINGLE_WINDOW_UID, this.manifest, this.isDynamic, false, this.mediaItem, this.windowDurationUs);
        return window;
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        com.google.android.gms.internal.ads.x0_2.j(periodIndex, 1);
        // With setIds false the uid stays null; with true it is PERIOD_UID, which getIndexOfPeriod
        // maps back to 0.
        Object uid = setIds ? PERIOD_UID : null;
        long durationUs = this.periodDurationUs;
        AdPlaybackState adPlaybackState = AdPlaybackState.NONE;
        // Each field set below is overwritten, so a period reused from an earlier call keeps none
        // of these old values; windowIndex is 0 because only one window exists.
        period.id = null;
        period.uid = uid;
        period.windowIndex = 0;
        period.durationUs = durationUs;
        period.adPlaybackState = adPlaybackState;
        period.isPlaceholder = false;
        return period;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Any other uid yields -1, e.g. null or a fresh new Object().
        return PERIOD_UID.equals(uid) ? 0 : -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        com.google.android.gms.internal.ads.x0_2.j(periodIndex, 1);
        return PERIOD_UID;
    }

    static {
        MediaItemBuilder builder = new MediaItemBuilder(2);
        builder.mediaId = "SinglePeriodTimeline";
        builder.uri = Uri.EMPTY;
        builder.build();
    }
}
