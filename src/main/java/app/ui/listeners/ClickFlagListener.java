/*
 * Dialog button handler that re-enables an action on the screen that created it. Each constructor
 * overload records a fixed kind number along with its target, and onClick casts the target back
 * according to that number. Kinds 0 to 2 set canDelete, 3 and 4 set deleteEnabled, 5 sets
 * showStories, and the remaining kind only logs.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.meta.downloader.activities.PostActivity;
import com.meta.downloader.activities.UserProfileActivity;
import com.meta.downloader.fragments.DownloaderFragment;
import com.meta.downloader.fragments.FbFragment;
import downloader.ui.InstaItemActionListener;

public final class ClickFlagListener implements DialogInterface.OnClickListener {

    /**
     * Set only by the constructors, and it must match the runtime type of target, or the cast in
     * onClick throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ClickFlagListener(PostActivity.ItemCallback target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickFlagListener(UserProfileActivity.ItemCallback target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickFlagListener(UserProfileActivity.OtherItemCallback target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickFlagListener(DownloaderFragment.ItemCallback target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickFlagListener(FbFragment.ItemCallback target) {
        this.kind = 4;
        this.target = target;
    }

    public ClickFlagListener(InstaItemActionListener target) {
        this.kind = 5;
        this.target = target;
    }

    public ClickFlagListener(rb.a_2 target) {
        this.kind = 6;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and the button index are ignored, so every button that shares this listener
        // has the same effect.
        switch (this.kind) {
            case 0:
                ((PostActivity.ItemCallback) this.target).activity.canDelete = true;
                return;
            case 1:
                ((UserProfileActivity.ItemCallback) this.target).activity.canDelete = true;
                return;
            case 2:
                ((UserProfileActivity.OtherItemCallback) this.target).activity.canDelete = true;
                return;
            case 3:
                ((DownloaderFragment.ItemCallback) this.target).activity.deleteEnabled = true;
                return;
            case 4:
                ((FbFragment.ItemCallback) this.target).activity.deleteEnabled = true;
                return;
            case 5:
                ((InstaItemActionListener) this.target).fragment.showStories = true;
                return;
            // Reached only for kind 6, the one constructor not matched by an earlier case.
            default:
                rb.a_2 button = (rb.a_2) this.target;
                float ignored = sb.g_2.a;
                // Throws NullPointerException if the stored target is null, before anything is
                // logged.
                Intrinsics.checkNotNullParameter(button, "$button");
                Log.i("awesome_app_rating", "No feedback button clicked.");
                Log.i("awesome_app_rating", "No feedback button has no click listener.");
                return;
        }
    }
}
