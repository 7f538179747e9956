package com.google.android.exoplayer2.source.rtsp;

/**
 * Declaration for the merged library pieces (GUIDE case D): an ExoPlayer RTSP internal under its shrunk name (c_2: a listener; d_2: a request). Only the members they use;
 * not rebuilt here.
 */
public abstract class f_2 {
    public interface c_2 {
    }

    public interface d_2 {
    }
}
