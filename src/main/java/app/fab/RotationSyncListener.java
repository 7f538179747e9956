/*
 * Pre-draw hook that compares the rotation of fab.w with the copy cached in fab.p. Only when they
 * differ does it store the new value and call fab.v().
 */
package app.fab;

import android.view.ViewTreeObserver;

public class RotationSyncListener implements ViewTreeObserver.OnPreDrawListener {

    public final com.google.android.material.floatingactionbutton.d_2 fab;

    public RotationSyncListener(com.google.android.material.floatingactionbutton.d_2 fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.d_2 impl = this.fab;
        float rotation = impl.w.getRotation();
        // Only update when the view's rotation has changed
        if (impl.p != rotation) {
            impl.p = rotation;
            impl.v();
        }

        // Returning true lets the pending draw go ahead.
        return true;
    }
}
