package app.social.facebook;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's MediaMetadata under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class MediaInfo {
}
