/*
 * Click handler that InstaPostAdapter creates for each bound card; it turns a tap into one call on
 * that adapter's ReelsActionListener. The action code picks the callback, and the position is the
 * row index captured at bind time.
 */
package app.adapter;

import android.view.View;

public final class InstaPostClickListener implements View.OnClickListener {
    /**
     * Action code: 0 card tap, 1 download, 2 delete; any other value, 3 included, reaches
     * onSaveClick.
     */
    public final int kind;
    public final InstaPostAdapter owner;
    /**
     * Captured at bind time, so it reflects the row's index as of its last bind.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        // The adapter's listener is looked up on each click, so setting it after binding still
        // works; with no listener the click does nothing.
        switch (kind) {
            case 0: {
                InstaPostAdapter instaPostAdapter = this.owner;
                int i = this.position;
                InstaReelsAdapter.ReelsActionListener reelsActionListener = instaPostAdapter.listener;
                if (reelsActionListener != null) {
                    reelsActionListener.onItemClick(i);
                    return;
                }
                return;
            }
            case 1: {
                app.adapter.InstaPostAdapter instaPostAdapter2 = this.owner;
                int i2 = this.position;
                app.adapter.InstaReelsAdapter.ReelsActionListener reelsActionListener2 = instaPostAdapter2.listener;
                if (reelsActionListener2 != null) {
                    reelsActionListener2.onDownloadClick(i2);
                    return;
                }
                return;
            }
            case 2: {
                app.adapter.InstaPostAdapter instaPostAdapter3 = this.owner;
                int i3 = this.position;
                app.adapter.InstaReelsAdapter.ReelsActionListener reelsActionListener3 = instaPostAdapter3.listener;
                if (reelsActionListener3 != null) {
                    reelsActionListener3.onDeleteClick(i3);
                    return;
                }
                return;
            }
            default: {
                app.adapter.InstaPostAdapter instaPostAdapter4 = this.owner;
                int i4 = this.position;
                app.adapter.InstaReelsAdapter.ReelsActionListener reelsActionListener4 = instaPostAdapter4.listener;
                if (reelsActionListener4 != null) {
                    reelsActionListener4.onSaveClick(i4);
                    return;
                }
                return;
            }
        }
    }

    public InstaPostClickListener(InstaPostAdapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }
}
