/*
 * Click handler that DownloadPostAdapter creates for each bound card; it turns a tap into one call
 * on that adapter's ReelsActionListener. The action code set at bind time picks the callback, and
 * the position is the row index captured at that moment.
 */
package app.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Action code: 0 card tap, 1 download, 2 delete; any other value, 3 included, reaches
     * onSaveClick.
     */
    public final int kind;
    public final DownloadPostAdapter owner;
    /**
     * Row index captured at bind time; it is refreshed only when the row is bound again.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        // The adapter's listener is read on each click, not at construction, so a listener
        // assigned later is still used; while it is null the click is ignored.
        switch (kind) {
            case 0: {
                DownloadPostAdapter downloadPostAdapter = this.owner;
                int i = this.position;
                InstaReelsAdapter.ReelsActionListener reelsActionListener = downloadPostAdapter.listener;
                if (reelsActionListener != null) {
                    reelsActionListener.onItemClick(i);
                    return;
                }
                return;
            }
            case 1: {
                app.adapter.DownloadPostAdapter downloadPostAdapter2 = this.owner;
                int i2 = this.position;
                app.adapter.InstaReelsAdapter.ReelsActionListener reelsActionListener2 = downloadPostAdapter2.listener;
                if (reelsActionListener2 != null) {
                    reelsActionListener2.onDownloadClick(i2);
                    return;
                }
                return;
            }
            case 2: {
                app.adapter.DownloadPostAdapter downloadPostAdapter3 = this.owner;
                int i3 = this.position;
                app.adapter.InstaReelsAdapter.ReelsActionListener reelsActionListener3 = downloadPostAdapter3.listener;
                if (reelsActionListener3 != null) {
                    reelsActionListener3.onDeleteClick(i3);
                    return;
                }
                return;
            }
            default: {
                app.adapter.DownloadPostAdapter downloadPostAdapter4 = this.owner;
                int i4 = this.position;
                app.adapter.InstaReelsAdapter.ReelsActionListener reelsActionListener4 = downloadPostAdapter4.listener;
                if (reelsActionListener4 != null) {
                    reelsActionListener4.onSaveClick(i4);
                    return;
                }
                return;
            }
        }
    }

    public ItemClickListener(DownloadPostAdapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }
}
