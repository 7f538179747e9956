package d5;

import android.os.Parcelable;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's Metadata under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public interface a_2 extends Parcelable {
}
