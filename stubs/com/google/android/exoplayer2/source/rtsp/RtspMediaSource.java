package com.google.android.exoplayer2.source.rtsp;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's RtspMediaSource (exoplayer-rtsp is not served at the build's 2.19.1). Only the members they use;
 * not rebuilt here.
 */
public class RtspMediaSource {
}
