package app.social.facebook;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's Timeline and a player's playback state; only the
 * members they use.
 */
public class Timeline {

    public static class PlaybackState implements Bundleable {
        public static Timeline PLACEHOLDER_TIMELINE;
        public boolean isPlaceholder;

        public static String keyFor(int field) {
            return Integer.toString(field, 36);
        }

        public void populate(Timeline timeline, MediaItem mediaItem, Object manifest, long position, long bufferedPosition,
                             long totalBufferedDuration, boolean playWhenReady, boolean isPlaying, MediaItem.MediaMetadata metadata,
                             long contentDuration, long contentPosition, int transitionReason, int discontinuityReason,
                             long parametersPosition) {
        }
    }
}
