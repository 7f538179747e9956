package x4;

import q4.h_2;

import java.util.List;

/**
 * Declaration for the merged library pieces (GUIDE case D): an ExoPlayer extractor under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class e_2 implements h_2 {
    public e_2(int flags, Object timestampAdjuster, Object format, List formats) {
    }
}
