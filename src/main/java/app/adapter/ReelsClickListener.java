/*
 * Click handler that InstaReelsAdapter creates for each bound card; it turns a tap into one call
 * on that adapter's ReelsActionListener. The action code picks the callback, and the position is
 * the row index captured at bind time.
 */
package app.adapter;

import android.view.View;

public final class ReelsClickListener implements View.OnClickListener {
    /**
     * Action code: 0 card tap, 1 download, 2 delete; any other value, 3 included, reaches
     * onSaveClick.
     */
    public final int kind;
    public final InstaReelsAdapter owner;
    /**
     * Captured when the row was bound; it is updated only by a later bind of that row.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        // The adapter's listener is fetched on every click, so one assigned after binding is still
        // reached; while it is null the click has no effect.
        switch (kind) {
            case 0: {
                InstaReelsAdapter instaReelsAdapter = this.owner;
                int i = this.position;
                InstaReelsAdapter.ReelsActionListener reelsActionListener = instaReelsAdapter.listener;
                if (reelsActionListener != null) {
                    reelsActionListener.onItemClick(i);
                    return;
                }
                return;
            }
            case 1: {
                app.adapter.InstaReelsAdapter instaReelsAdapter2 = this.owner;
                int i2 = this.position;
                app.adapter.InstaReelsAdapter.ReelsActionListener reelsActionListener2 = instaReelsAdapter2.listener;
                if (reelsActionListener2 != null) {
                    reelsActionListener2.onDownloadClick(i2);
                    return;
                }
                return;
            }
            case 2: {
                app.adapter.InstaReelsAdapter instaReelsAdapter3 = this.owner;
                int i3 = this.position;
                app.adapter.InstaReelsAdapter.ReelsActionListener reelsActionListener3 = instaReelsAdapter3.listener;
                if (reelsActionListener3 != null) {
                    reelsActionListener3.onDeleteClick(i3);
                    return;
                }
                return;
            }
            default: {
                app.adapter.InstaReelsAdapter instaReelsAdapter4 = this.owner;
                int i4 = this.position;
                app.adapter.InstaReelsAdapter.ReelsActionListener reelsActionListener4 = instaReelsAdapter4.listener;
                if (reelsActionListener4 != null) {
                    reelsActionListener4.onSaveClick(i4);
                    return;
                }
                return;
            }
        }
    }

    public ReelsClickListener(InstaReelsAdapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }
}
