package app.ui.controls;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.social.facebook.f1_2;

/**
 * Declaration for the merged library pieces (GUIDE case D): the ExoPlayer UI StyledPlayerControlView
 * internals that ClickDispatcher and ItemClickListener name (the real class on the class path keeps
 * them private): l0 the player, E0 the settings adapter, F0 and K0 its sub-menu adapters, G0 the
 * settings popup, f shows a sub-menu; b_2, g_2, j_2 its view holders, h_2 the settings adapter
 * (e: its sub-texts), k_2 a track item (a: its group info, w the track type; b: the track index;
 * c: the track name), l_2 the track selection adapter (i: shows the selected track's name). Only
 * the members they use; not rebuilt here.
 */
public class StyledPlayerControlView extends FrameLayout {
    public f1_2 l0;
    public h_2 E0;
    public RecyclerView.Adapter<?> F0;
    public RecyclerView.Adapter<?> K0;
    public PopupWindow G0;

    public StyledPlayerControlView(Context context) {
        super(context);
    }

    public void f(RecyclerView.Adapter<?> adapter) {
    }

    public static class b_2 {
        public StyledPlayerControlView this$0$;
    }

    public static class g_2 {
        public StyledPlayerControlView this$0;

        public int f() {
            return RecyclerView.NO_POSITION;
        }
    }

    public static class h_2 {
        public String[] e;
    }

    public static class j_2 {
        public StyledPlayerControlView this$0$;
    }

    public static class TrackGroupInfo {
        public int w;
    }

    public static class k_2 {
        public TrackGroupInfo a;
        public int b;
        public String c;
    }

    public abstract static class l_2 {
        public StyledPlayerControlView this$0;

        public abstract void i(String trackName);
    }
}
