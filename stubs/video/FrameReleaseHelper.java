package video;

import android.view.Display;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's VideoFrameReleaseHelper under an invented name (vsync duration and offset; DisplayHelper.Listener: display changes). Only the members they use;
 * not rebuilt here.
 */
public class FrameReleaseHelper {
    public long vsyncDurationNs;
    public long vsyncOffsetNs;

    public abstract static class DisplayHelper {
        public interface Listener {
            void onDisplayChanged(Display display);
        }
    }
}
