package p4;

import android.os.Parcelable;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's DrmInitData under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public interface d_2 extends Parcelable {
}
