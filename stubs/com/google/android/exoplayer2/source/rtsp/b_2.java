package com.google.android.exoplayer2.source.rtsp;

/**
 * Declaration for the merged library pieces (GUIDE case D): an ExoPlayer RTSP internal under its shrunk name (a_2: one of its listeners). Only the members they use;
 * not rebuilt here.
 */
public abstract class b_2 {
    public interface a_2 {
    }
}
