/*
 * Routes a View click to one of ten handlers chosen by kind, each tied to the object given to the
 * matching constructor. Kinds 0 to 2 read settings from the l0 of the outer
 * StyledPlayerControlView, edit a copy and hand the result back through o(). Kinds 3 to 5 go back
 * from an activity, and kinds 6 and 7 pass the clicked tray position to an adapter's listener.
 * Kind 8 opens a viewer for a pager item, and any other kind dismisses a snackbar. Each
 * constructor sets kind itself, so kind always matches the runtime type of target.
 */
package app.ui.controls;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.meta.downloader.R;
import com.meta.downloader.activities.DownloadedActivity;
import com.meta.downloader.activities.SettingsActivity;
import com.meta.downloader.activities.ViewPagerActivity;
import com.meta.downloader.fragments.WhatsappFragment;
import com.meta.downloader.ui.ImageActivity;
import com.meta.downloader.ui.VideoActivity;


import app.adapter.HighlightsTrayAdapter;
import app.adapter.InstaStatusTrayAdapter;
import app.adapter.ViewPagerAdapter;

import app.ui.listeners.ViewPagerDataObserver;

import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import app.social.facebook.f1_2;

import l9.a0_2;
import l9.h_2;
import l9.s0_2;
import l9.t_2;
import l9.x_2;
import l9.y0_2;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Set only by the constructors; selects the branch and the cast applied to target.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StyledPlayerControlView.b_2 autoTrackHolder = (StyledPlayerControlView.b_2) this.target;
                f1_2 exoPlayer = autoTrackHolder.this$0$.l0;
                // With no l0 the click does nothing, and the dialog is not dismissed either.
                if (exoPlayer != null) {
                    g6.l_2 trackSelectionParameters = exoPlayer.O();
                    x_2 overrideMap = trackSelectionParameters.Q.u;
                    // Works on a new HashMap so entries can be dropped through the iterator while
                    // the map inside trackSelectionParameters is left as it was.
                    HashMap hashMap = new HashMap(overrideMap);
                    Iterator it = hashMap.values().iterator();
                    while (it.hasNext()) {
                        // Drops every entry whose b() is 1 and keeps the rest; entries with b()
                        // values 1, 1 and 2 leave only the one with 2.
                        if (((g6.k_2.b_2) it.next()).b() == 1) {
                            it.remove();
                        }
                    }
                    g6.k_2 trackSelectionOverrides = new g6.k_2(hashMap, null);
                    // Also removes 1 from a copy of disabledTrackTypes, so the map and the set are
                    // both edited before one write.
                    HashSet hashSet = new HashSet(trackSelectionParameters.disabledTrackTypes);
                    hashSet.remove(1);
                    f1_2 exoPlayer2 = autoTrackHolder.this$0$.l0;
                    int i = Util.SDK_INT;
                    // Both edited copies go into a single chain, so o() receives one combined
                    // result rather than two separate updates.
                    exoPlayer2.o(trackSelectionParameters.b().f(trackSelectionOverrides).d(hashSet).a());
                    StyledPlayerControlView styledPlayerControlView = autoTrackHolder.this$0$;
                    StyledPlayerControlView.h_2 settingsAdapter = styledPlayerControlView.E0;
                    String string = styledPlayerControlView.getResources().getString(R.string.exo_track_selection_auto);
                    String[] strArr = settingsAdapter.e;
                    // Slot 1 of the adapter's e array takes the auto label, loaded from resources
                    // again on every click.
                    strArr[1] = string;
                    autoTrackHolder.this$0$.G0.dismiss();
                    break;
                }
                break;
            case 1:
                StyledPlayerControlView.g_2 settingsViewHolder = (StyledPlayerControlView.g_2) this.target;
                StyledPlayerControlView styledPlayerControlView2 = settingsViewHolder.this$0;
                int adapterPosition = settingsViewHolder.f();
                // Only rows 0 and 1 open a sub-list; any other position, whatever its value, ends
                // in dismiss().
                if (adapterPosition == 0) {
                    styledPlayerControlView2.f(styledPlayerControlView2.F0);
                    break;
                } else if (adapterPosition == 1) {
                    styledPlayerControlView2.f(styledPlayerControlView2.K0);
                    break;
                } else {
                    styledPlayerControlView2.G0.dismiss();
                    break;
                }
            case 2:
                StyledPlayerControlView.j_2 trackOptionHolder = (StyledPlayerControlView.j_2) this.target;
                f1_2 exoPlayer3 = trackOptionHolder.this$0$.l0;
                if (exoPlayer3 != null) {
                    g6.l_2 trackSelectionParameters2 = exoPlayer3.O();
                    f1_2 exoPlayer4 = trackOptionHolder.this$0$.l0;
                    g6.l_2.a_2 buildUpon = trackSelectionParameters2.b();
                    // Collects the disabled track types plus type 3 into an immutable set.
                    h_2.b(4, "initialCapacity");
                    Object[] objArr = new Object[4];
                    a0_2<Integer> immutableSet = trackSelectionParameters2.disabledTrackTypes;
                    Objects.requireNonNull(immutableSet);
                    int size = immutableSet.size() + 0;
                    // Grows the 4-slot array before copying when the set is larger, so six
                    // disabled types get at least six slots.
                    if (objArr.length < size) {
                        objArr = Arrays.copyOf(objArr, t_2.b_2.a(objArr.length, size));
                    }
                    // The value d() returns is used as the next free slot, so 3 is written right
                    // after the copied types and i2 becomes the final element count.
                    int copyIntoArray = immutableSet.d(objArr, 0);
                    Integer valueOf = 3;
                    Objects.requireNonNull(valueOf);
                    Objects.requireNonNull(valueOf);
                    int i2 = copyIntoArray + 1;
                    if (objArr.length < i2) {
                        objArr = Arrays.copyOf(objArr, t_2.b_2.a(objArr.length, i2));
                    }
                    objArr[copyIntoArray] = valueOf;
                    a0_2 construct;
                    // Chooses the container by count: 0 uses s0_2.C, 1 wraps the single element in
                    // y0_2, and more go to m() with the count and the array.
                    if (i2 != 0) {
                        if (i2 != 1) {
                            construct = a0_2.m(i2, objArr);
                            construct.size();
                        } else {
                            construct = new y0_2<>(objArr[0]);
                        }
                    } else {
                        construct = s0_2.C;
                    }
                    // Only the disabled set changes here; the override map is passed on as it was
                    // read.
                    exoPlayer4.o(buildUpon.d(construct).a());
                    trackOptionHolder.this$0$.G0.dismiss();
                    break;
                }
                break;
            case 3:
                // Kinds 3 to 5 make the same onBackPressed() call, each on its own activity.
                ComponentActivity downloadedActivity = (DownloadedActivity) this.target;
                int i3 = DownloadedActivity.DEFAULT_FLAG;
                downloadedActivity.onBackPressed();
                break;
            case 4:
                ComponentActivity settingsActivity = (SettingsActivity) this.target;
                int i4 = SettingsActivity.defaultFlag;
                settingsActivity.onBackPressed();
                break;
            case 5:
                ComponentActivity viewPagerActivity = (ViewPagerActivity) this.target;
                int i5 = ViewPagerActivity.defaultFlag;
                viewPagerActivity.onBackPressed();
                break;
            case 6:
                HighlightsTrayAdapter.HighlightsViewHolder highlightsViewHolder = (HighlightsTrayAdapter.HighlightsViewHolder) this.target;
                // getBindingAdapter() is null for a holder that is not bound, and reading listener
                // then throws; a null listener just ignores the click.
                InstaStatusTrayAdapter.TrayItemListener listener = ((HighlightsTrayAdapter) highlightsViewHolder.getBindingAdapter()).listener;
                if (listener != null) {
                    // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while a layout is
                    // pending, and that value is passed on unchecked.
                    listener.onTrayItemClick(highlightsViewHolder.getAdapterPosition());
                    break;
                }
                break;
            case 7:
                InstaStatusTrayAdapter.TrayViewHolder trayViewHolder = (InstaStatusTrayAdapter.TrayViewHolder) this.target;
                // Same pattern as kind 6, for holders bound to an InstaStatusTrayAdapter.
                InstaStatusTrayAdapter.TrayItemListener listener2 = ((InstaStatusTrayAdapter) trayViewHolder.getBindingAdapter()).listener;
                if (listener2 != null) {
                    listener2.onTrayItemClick(trayViewHolder.getAdapterPosition());
                    break;
                }
                break;
            case 8:
                ViewPagerAdapter.PageViewHolder pageViewHolder = (ViewPagerAdapter.PageViewHolder) this.target;
                ViewPagerAdapter.OnItemClickListener listener3 = pageViewHolder.adapter.listener;
                if (listener3 != null) {
                    int position = pageViewHolder.getAdapterPosition();
                    // The listener must be a ViewPagerDataObserver, or this cast throws.
                    ViewPagerActivity activity = ((ViewPagerDataObserver) listener3).activity;
                    // hasVideo and items are read at the same position, so both lists must stay
                    // in step with the pager items. A position outside them throws.
                    Intent intent = activity.pagerAdapter.hasVideo.get(position).booleanValue() ? new Intent(activity, VideoActivity.class) : new Intent(activity, ImageActivity.class);
                    intent.putExtra("download_url", activity.pagerAdapter.items.get(position));
                    // savedPath is only the last segment of the item string, so a/b/clip.mp4 gives
                    // clip.mp4; a string with no path yields null.
                    intent.putExtra("savedPath", Uri.parse(activity.pagerAdapter.items.get(position)).getLastPathSegment());
                    intent.putExtra("isDownloaded", true);
                    activity.startActivity(intent);
                    break;
                }
                break;
            default:
                ((WhatsappFragment) this.target).snackbar.dismiss();
                break;
        }
    }

    public ClickDispatcher(StyledPlayerControlView.b_2 target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickDispatcher(StyledPlayerControlView.g_2 target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickDispatcher(StyledPlayerControlView.j_2 target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickDispatcher(DownloadedActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickDispatcher(SettingsActivity target) {
        this.kind = 4;
        this.target = target;
    }

    public ClickDispatcher(ViewPagerActivity target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * Kind 9 has no case of its own and is handled by the default branch.
     */
    public ClickDispatcher(WhatsappFragment target) {
        this.kind = 9;
        this.target = target;
    }

    public ClickDispatcher(HighlightsTrayAdapter.HighlightsViewHolder target) {
        this.kind = 6;
        this.target = target;
    }

    public ClickDispatcher(InstaStatusTrayAdapter.TrayViewHolder target) {
        this.kind = 7;
        this.target = target;
    }

    public ClickDispatcher(ViewPagerAdapter.PageViewHolder target) {
        this.kind = 8;
        this.target = target;
    }
}
