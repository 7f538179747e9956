package selection;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's TrackSelectionParameters under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class SelectionParameters {
}
