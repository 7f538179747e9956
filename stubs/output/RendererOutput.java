package output;

/**
 * Declaration for the merged library pieces (GUIDE case D): an ExoPlayer renderer output under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface RendererOutput {
}
