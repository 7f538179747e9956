/*
 * Click handler that LocalFileAdapter creates for each bound row; it turns a tap into one call on
 * the adapter's ReelsActionListener. The action code chosen at bind time selects the callback, and
 * the position is the row index captured at that moment.
 */
package app.adapter;

import android.view.View;

public final class FeedCardClickListener implements View.OnClickListener {
    /**
     * Action code: 0 is the card tap, 1 download, 2 delete; any other value, 3 included, falls to
     * the save callback.
     */
    public final int kind;
    public final LocalFileAdapter owner;
    /**
     * Index fixed at bind time; it stays correct only while the row is rebound whenever its index
     * changes, which LocalFileAdapter.removeItem arranges after a removal.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        // The owner's listener is read at click time, not when this object is built, so a listener
        // set after binding still receives clicks; while it is null the click is dropped.
        switch (kind) {
            case 0: {
                LocalFileAdapter localFileAdapter = this.owner;
                int i = this.position;
                InstaReelsAdapter.ReelsActionListener reelsActionListener = localFileAdapter.listener;
                if (reelsActionListener != null) {
                    reelsActionListener.onItemClick(i);
                    return;
                }
                return;
            }
            case 1: {
                app.adapter.LocalFileAdapter localFileAdapter2 = this.owner;
                int i2 = this.position;
                app.adapter.InstaReelsAdapter.ReelsActionListener reelsActionListener2 = localFileAdapter2.listener;
                if (reelsActionListener2 != null) {
                    reelsActionListener2.onDownloadClick(i2);
                    return;
                }
                return;
            }
            case 2: {
                app.adapter.LocalFileAdapter localFileAdapter3 = this.owner;
                int i3 = this.position;
                app.adapter.InstaReelsAdapter.ReelsActionListener reelsActionListener3 = localFileAdapter3.listener;
                if (reelsActionListener3 != null) {
                    reelsActionListener3.onDeleteClick(i3);
                    return;
                }
                return;
            }
            default: {
                app.adapter.LocalFileAdapter localFileAdapter4 = this.owner;
                int i4 = this.position;
                app.adapter.InstaReelsAdapter.ReelsActionListener reelsActionListener4 = localFileAdapter4.listener;
                if (reelsActionListener4 != null) {
                    reelsActionListener4.onSaveClick(i4);
                    return;
                }
                return;
            }
        }
    }

    public FeedCardClickListener(LocalFileAdapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }
}
