package y4;

import q4.h_2;

/**
 * Declaration for the merged library pieces (GUIDE case D): an ExoPlayer extractor under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class c_2 implements h_2 {
}
