package g6;

import java.util.Set;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's TrackSelectionParameters under its shrunk name (Q: its overrides; disabledTrackTypes; b: buildUpon; a_2: its builder, f: set the overrides, d: set the disabled track types, a: build). Only the members they use;
 * not rebuilt here.
 */
public class l_2 {
    public k_2 Q;
    public l9.a0_2<Integer> disabledTrackTypes;

    public a_2 b() {
        return new a_2();
    }

    public static class a_2 {
        public a_2 f(k_2 overrides) {
            return this;
        }

        public a_2 d(Set<Integer> disabledTrackTypes) {
            return this;
        }

        public l_2 a() {
            return null;
        }
    }
}
