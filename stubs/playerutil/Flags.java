package playerutil;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's FlagSet under an invented name. Only the members they use;
 * not rebuilt here.
 */
public class Flags {
}
