package app.social.facebook;

import playerutil.Flags;

import selection.SelectionParameters;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer's Player under an invented name (Listener: its listener; Events: the events of one iteration). Only the members they use;
 * not rebuilt here.
 */
public interface PlaybackPlayer {
    interface Listener {
        void onEvents(PlaybackPlayer player, Events events);

        void onMediaInfoChanged(MediaInfo mediaInfo);

        void onSelectionParametersChanged(SelectionParameters parameters);
    }

    class Events {
        public final Flags flags;

        public Events(Flags flags) {
            this.flags = flags;
        }
    }
}
