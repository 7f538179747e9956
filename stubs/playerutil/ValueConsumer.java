package playerutil;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's util Consumer under an invented name. Only the members they use;
 * not rebuilt here.
 */
public interface ValueConsumer {
    void accept(Object value);
}
