package s5;

/**
 * Declaration for the merged library pieces (GUIDE case D): an ExoPlayer internal under its shrunk name (a_2: a callback). Only the members they use;
 * not rebuilt here.
 */
public abstract class i_2 {
    public interface a_2 {
    }
}
