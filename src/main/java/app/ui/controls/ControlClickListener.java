/*
 * Forwards every click to the static ControlsController.onButtonClick with the stored owner; the
 * switch has only a default branch, so kind never changes what happens.
 */
package app.ui.controls;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {
    public final int kind;
    public final ControlsController owner;

    public ControlClickListener(ControlsController owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                ControlsController.onButtonClick(this.owner, view);
                return;
        }
    }
}
