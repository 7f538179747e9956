package source;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's MediaSource under an invented name (Listener: its caller). Only the members they use;
 * not rebuilt here.
 */
public interface PeriodSource {
    interface Listener {
    }
}
