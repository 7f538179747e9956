/*
 * Long-press handler shared by LocalFileAdapter and InstaReelsAdapter. The constructor overload
 * that is used sets kind to 0 for LocalFileAdapter or 1 for InstaReelsAdapter. onLongClick casts
 * owner back to that type and passes the captured position to its listener's onItemLongClick.
 */
package app.adapter;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final int kind;
    /**
     * Typed as Object so one class can hold either adapter; kind records which cast applies.
     */
    public final Object owner;
    public final int position;

    @Override
    public final boolean onLongClick(View v) {
        // Each branch returns true even with no listener set, marking the long press as consumed,
        // so the view does not also fire a click for it.
        switch (kind) {
            case 0: {
                LocalFileAdapter localFileAdapter = (LocalFileAdapter) this.owner;
                int i = this.position;
                InstaReelsAdapter.ReelsActionListener reelsActionListener = localFileAdapter.listener;
                if (reelsActionListener != null) {
                    reelsActionListener.onItemLongClick(i);
                }
                return true;
            }
            default: {
                InstaReelsAdapter instaReelsAdapter = (InstaReelsAdapter) this.owner;
                int i2 = this.position;
                InstaReelsAdapter.ReelsActionListener reelsActionListener2 = instaReelsAdapter.listener;
                if (reelsActionListener2 != null) {
                    reelsActionListener2.onItemLongClick(i2);
                }
                return true;
            }
        }
    }

    public LongClickListener(LocalFileAdapter owner, int position) {
        this.kind = 0;
        this.owner = owner;
        this.position = position;
    }

    public LongClickListener(InstaReelsAdapter owner, int position) {
        this.kind = 1;
        this.owner = owner;
        this.position = position;
    }
}
