package com.google.android.gms.internal.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): AdMob's bundled ExoPlayer assertions under a shrunk name (j: index check against a count). Only the members they use;
 * not rebuilt here.
 */
public class x0_2 {
    public static void j(int index, int count) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException();
        }
    }
}
