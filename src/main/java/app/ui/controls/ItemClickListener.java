/*
 * Handles a click in one of seven ways, fixed by the constructor used. Kind 0 builds one override
 * from a track group and item, clears other overrides with the same b() value, and writes the new
 * settings back through o(). Kinds 1 to 6 read a row index from the checkBox tag of the stored
 * view and store it as the adapter's selectedPosition. They then copy that item's URL, and for
 * music also its title, into the adapter's activity and call notifyDataSetChanged.
 */
package app.ui.controls;

import android.view.View;

import com.meta.downloader.R;
import com.meta.downloader.dto.MusicAsset;
import com.meta.downloader.dto.ReelMentions;
import com.meta.downloader.dto.StoryEmbeddedLink;
import com.meta.downloader.ui.ImageActivity;
import com.meta.downloader.ui.VideoActivity;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import app.social.facebook.f1_2;

import l9.v_2;
import l9.x_2;

import m5.o0_2;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The view stored at construction, not the one passed to onClick; for kind 0 it holds an o0_2
     * instead.
     */
    public final Object view;
    /**
     * An ArrayList of rows for kinds 1 to 6, or a k_2 for kind 0.
     */
    public final Object items;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StyledPlayerControlView.l_2 trackAdapter = (StyledPlayerControlView.l_2) this.target;
                o0_2 trackGroup = (o0_2) this.view;
                StyledPlayerControlView.k_2 trackItem = (StyledPlayerControlView.k_2) this.items;
                f1_2 exoPlayer = trackAdapter.this$0.l0;
                // With no l0 the click changes nothing.
                if (exoPlayer != null) {
                    g6.l_2 trackSelectionParameters = exoPlayer.O();
                    x_2 overrideMap = trackSelectionParameters.Q.u;
                    HashMap hashMap = new HashMap(overrideMap);
                    // Existing entries with the same b() value are removed first, so afterwards
                    // exactly one remains: entries g1 and g2 of value 2 and g3 of value 1, plus a
                    // new value-2 override, leave g3 and the new one.
                    g6.k_2.b_2 override = new g6.k_2.b_2(trackGroup, v_2.s(Integer.valueOf(trackItem.b)));
                    int type = override.b();
                    Iterator it = hashMap.values().iterator();
                    while (it.hasNext()) {
                        if (((g6.k_2.b_2) it.next()).b() == type) {
                            it.remove();
                        }
                    }
                    // Put after the removal loop, so the new entry can never be removed by it.
                    hashMap.put(override.u, override);
                    g6.k_2 trackSelectionOverrides = new g6.k_2(hashMap, null);
                    HashSet hashSet = new HashSet(trackSelectionParameters.disabledTrackTypes);
                    hashSet.remove(trackItem.a.w);
                    f1_2 exoPlayer2 = trackAdapter.this$0.l0;
                    // l0 is read again here; if it became null after the first check, this throws.
                    Objects.requireNonNull(exoPlayer2);
                    exoPlayer2.o(trackSelectionParameters.b().f(trackSelectionOverrides).d(hashSet).a());
                    trackAdapter.i(trackItem.c);
                    trackAdapter.this$0.G0.dismiss();
                    break;
                }
                break;
            case 1:
                ImageActivity.ReelMentionsAdapter reelMentionsAdapter = (ImageActivity.ReelMentionsAdapter) this.target;
                View view2 = (View) this.view;
                ArrayList arrayList3 = (ArrayList) this.items;
                int i = ImageActivity.ReelMentionsAdapter.defaultFlag;
                Objects.requireNonNull(reelMentionsAdapter);
                // The tag must be an Integer row index: a null tag is stored, then unboxing in
                // get() throws NullPointerException, and an index outside the list throws
                // IndexOutOfBoundsException.
                Integer position = reelMentionsAdapter.selectedPosition = (Integer) view2.getTag(R.id.checkBox);
                // selectedUrl is overwritten, so after taps on rows 2 and then 5 it holds row 5's
                // URL.
                reelMentionsAdapter.activity.selectedUrl = ((ReelMentions) arrayList3.get(position)).getUserInstaUrl();
                // Every row is rebound after the selection changes, not just the tapped one.
                reelMentionsAdapter.notifyDataSetChanged();
                break;
            case 2:
                ImageActivity.MusicAdapter musicAdapter = (ImageActivity.MusicAdapter) this.target;
                View view3 = (View) this.view;
                ArrayList arrayList4 = (ArrayList) this.items;
                int i2 = ImageActivity.MusicAdapter.defaultFlag;
                Objects.requireNonNull(musicAdapter);
                Integer position2 = musicAdapter.selectedPosition = (Integer) view3.getTag(R.id.checkBox);
                musicAdapter.activity.selectedUrl = ((MusicAsset) arrayList4.get(position2)).getMusicDownloadUrl();
                // The title is read through selectedPosition, just set to the same index, so the
                // URL and the title come from one item.
                musicAdapter.activity.selectedTitle = ((MusicAsset) arrayList4.get(musicAdapter.selectedPosition)).getTitle();
                musicAdapter.notifyDataSetChanged();
                break;
            case 3:
                ImageActivity.StoryLinkAdapter storyLinkAdapter = (ImageActivity.StoryLinkAdapter) this.target;
                View view4 = (View) this.view;
                ArrayList arrayList5 = (ArrayList) this.items;
                int i3 = ImageActivity.StoryLinkAdapter.defaultFlag;
                Objects.requireNonNull(storyLinkAdapter);
                Integer position3 = storyLinkAdapter.selectedPosition = (Integer) view4.getTag(R.id.checkBox);
                // For story links the stored URL comes from getRedirectedUrl.
                storyLinkAdapter.activity.selectedUrl = ((StoryEmbeddedLink) arrayList5.get(position3)).getRedirectedUrl();
                storyLinkAdapter.notifyDataSetChanged();
                break;
            case 4:
                // Kinds 4 to 6 repeat kinds 1 to 3 for the VideoActivity adapters, writing into
                // that activity's fields.
                VideoActivity.ReelMentionsAdapter reelMentionsAdapter2 = (VideoActivity.ReelMentionsAdapter) this.target;
                View view5 = (View) this.view;
                ArrayList arrayList6 = (ArrayList) this.items;
                int i4 = VideoActivity.ReelMentionsAdapter.defaultFlag;
                Objects.requireNonNull(reelMentionsAdapter2);
                Integer position4 = reelMentionsAdapter2.selectedPosition = (Integer) view5.getTag(R.id.checkBox);
                reelMentionsAdapter2.activity.selectedUrl = ((ReelMentions) arrayList6.get(position4)).getUserInstaUrl();
                reelMentionsAdapter2.notifyDataSetChanged();
                break;
            case 5:
                VideoActivity.MusicAdapter musicAdapter2 = (VideoActivity.MusicAdapter) this.target;
                View view6 = (View) this.view;
                ArrayList arrayList7 = (ArrayList) this.items;
                int i5 = VideoActivity.MusicAdapter.defaultFlag;
                Objects.requireNonNull(musicAdapter2);
                Integer position5 = musicAdapter2.selectedPosition = (Integer) view6.getTag(R.id.checkBox);
                musicAdapter2.activity.selectedUrl = ((MusicAsset) arrayList7.get(position5)).getMusicDownloadUrl();
                musicAdapter2.activity.selectedTitle = ((MusicAsset) arrayList7.get(musicAdapter2.selectedPosition)).getTitle();
                musicAdapter2.notifyDataSetChanged();
                break;
            default:
                // Reached only by kind 6.
                VideoActivity.StoryLinkAdapter storyLinkAdapter2 = (VideoActivity.StoryLinkAdapter) this.target;
                View view7 = (View) this.view;
                ArrayList arrayList8 = (ArrayList) this.items;
                int i6 = VideoActivity.StoryLinkAdapter.defaultFlag;
                Objects.requireNonNull(storyLinkAdapter2);
                Integer position6 = storyLinkAdapter2.selectedPosition = (Integer) view7.getTag(R.id.checkBox);
                storyLinkAdapter2.activity.selectedUrl = ((StoryEmbeddedLink) arrayList8.get(position6)).getRedirectedUrl();
                storyLinkAdapter2.notifyDataSetChanged();
                break;
        }
    }

    public ItemClickListener(StyledPlayerControlView.l_2 target, o0_2 view, StyledPlayerControlView.k_2 items) {
        this.kind = 0;
        this.target = target;
        this.view = view;
        this.items = items;
    }

    /**
     * The row view is stored, so its tag is read when the click happens; if the row is rebound,
     * its new tag is the one used.
     */
    public ItemClickListener(ImageActivity.ReelMentionsAdapter target, View view, ArrayList items) {
        this.kind = 1;
        this.target = target;
        this.view = view;
        this.items = items;
    }

    public ItemClickListener(ImageActivity.MusicAdapter target, View view, ArrayList items) {
        this.kind = 2;
        this.target = target;
        this.view = view;
        this.items = items;
    }

    public ItemClickListener(ImageActivity.StoryLinkAdapter target, View view, ArrayList items) {
        this.kind = 3;
        this.target = target;
        this.view = view;
        this.items = items;
    }

    public ItemClickListener(VideoActivity.ReelMentionsAdapter target, View view, ArrayList items) {
        this.kind = 4;
        this.target = target;
        this.view = view;
        this.items = items;
    }

    public ItemClickListener(VideoActivity.MusicAdapter target, View view, ArrayList items) {
        this.kind = 5;
        this.target = target;
        this.view = view;
        this.items = items;
    }

    public ItemClickListener(VideoActivity.StoryLinkAdapter target, View view, ArrayList items) {
        this.kind = 6;
        this.target = target;
        this.view = view;
        this.items = items;
    }
}
