package j6;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's util Consumer under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public interface g_2 {
    void accept(Object value);
}
