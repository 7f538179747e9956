package app.color;

import app.social.facebook.Bundleable;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for ExoPlayer's ColorInfo; only the
 * members they use.
 */
public class ColorInfo implements Bundleable {
    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
    }

    public static String keyFor(int field) {
        return Integer.toString(field, 36);
    }
}
