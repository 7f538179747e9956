package app.social.facebook;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's MediaItem (with its clipping, local configuration and metadata); only the
 * members they use.
 */
public class MediaItem implements Bundleable {
    public static Bundleable.Creator CREATOR;

    public MediaItem(String mediaId, ClippingProperties clipping, Object localConfiguration, MediaMetadata metadata, LiveConfiguration liveConfiguration) {
    }

    public static String keyFor(int field) {
        return Integer.toString(field, 36);
    }

    public static class ClippingProperties implements Bundleable {
        public static ClippingProperties EMPTY;
        public static Bundleable.Creator CREATOR;
    }

    public static class LocalConfiguration {
    }

    public static class MediaMetadata implements Bundleable {
        public static MediaMetadata EMPTY;
        public static Bundleable.Creator CREATOR;
    }
}
