package app.ads;

import android.net.Uri;

/**
 * Declaration for the merged library pieces (GUIDE case D): the MediaItem builder of AdMob's bundled ExoPlayer under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class MediaItemBuilder {
    public String mediaId;
    public Uri uri;

    public MediaItemBuilder(int kind) {
    }

    public MediaItem build() {
        return null;
    }
}
