/*
 * Runs one of seven actions on a shared ControlsController, picked by kind. Kinds 0 to 4 hide the
 * controls, start an animator or apply state 2. Kind 5 matches the overlay, time bar and hideable
 * views to isShowing. Any other kind rebalances controls between primaryRow and overflowRow to fit
 * the width, and may start revealAnimator. Every branch reads and writes the owner's views, so it
 * must run on the thread that owns them.
 */
package app.ui.controls;

import android.view.View;
import android.view.ViewGroup;

import com.meta.downloader.R;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.util.ArrayList;

public final class ControlRunnable implements Runnable {
    public final int kind;
    public final ControlsController owner;

    public ControlRunnable(ControlsController owner, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.owner = owner;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.hideControls();
                return;
            case 1:
                this.owner.fadeIn.start();
                return;
            case 2:
                this.owner.fadeOut.start();
                return;
            case 3:
                ControlsController controlsController = this.owner;
                controlsController.showAnimator.start();
                // hideAction is queued for 2000 ms after showAnimator starts, so the hide is timed
                // from the start of the show.
                controlsController.scheduleAction(controlsController.hideAction, 2000L);
                return;
            case 4:
                this.owner.applyState(2);
                return;
            case 5:
                ControlsController controlsController2 = this.owner;
                ViewGroup viewGroup = controlsController2.overlay;
                if (viewGroup != null) {
                    // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden overlay still holds
                    // its layout space.
                    viewGroup.setVisibility(controlsController2.isShowing ? 0 : 4);
                }
                View view = controlsController2.progressView;
                if (view != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    int dimensionPixelSize = controlsController2.rootView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    // The margin is 0 while showing, and otherwise
                    // exo_styled_progress_margin_bottom, read from resources on each run.
                    marginLayoutParams.bottomMargin = controlsController2.isShowing ? 0 : dimensionPixelSize;
                    controlsController2.progressView.setLayoutParams(marginLayoutParams);
                    View view2 = controlsController2.progressView;
                    if (view2 instanceof DefaultTimeBar) {
                        DefaultTimeBar defaultTimeBar = (DefaultTimeBar) view2;
                        if (controlsController2.isShowing) {
                            defaultTimeBar.hideScrubber(true);
                        } else {
                            int i = controlsController2.visibilityMode;
                            // Mode 3 leaves the time bar untouched. Modes other than 1 and 3
                            // show the scrubber.
                            if (i == 1) {
                                defaultTimeBar.hideScrubber(false);
                            } else if (i != 3) {
                                defaultTimeBar.showScrubber();
                            }
                        }
                    }
                }
                for (View next : controlsController2.hideableViews) {
                    // A view is INVISIBLE only when controls are showing and shouldStayVisible
                    // returns true for it; in every other case it is VISIBLE.
                    next.setVisibility(controlsController2.isShowing && controlsController2.shouldStayVisible(next) ? 4 : 0);
                }
                return;
            default:
                // Moves controls between the primary row and the overflow row so they fit the available width.
                ControlsController controlsController5 = this.owner;
                // Nothing happens unless both rows exist.
                if (controlsController5.primaryRow != null && controlsController5.overflowRow != null) {
                    // Width excludes horizontal padding: a root 1080 wide with 24 padding on each
                    // side leaves 1032.
                    int width = controlsController5.rootView.getWidth() - controlsController5.rootView.getPaddingLeft() - controlsController5.rootView.getPaddingRight();
                    // Each pass moves the second-to-last overflow child to the front of
                    // primaryRow, so order is kept and the last child stays: overflow [A, B, X]
                    // ends as primary [A, B, ...] and overflow [X].
                    while (controlsController5.overflowRow.getChildCount() > 1) {
                        int childIndex = controlsController5.overflowRow.getChildCount() - 2;
                        View childAt = controlsController5.overflowRow.getChildAt(childIndex);
                        controlsController5.overflowRow.removeViewAt(childIndex);
                        controlsController5.primaryRow.addView(childAt, 0);
                    }
                    View view3 = controlsController5.moreButton;
                    if (view3 != null) {
                        // 8 is View.GONE; the button is hidden before measuring and shown again
                        // below only if the row overflows.
                        view3.setVisibility(8);
                    }
                    int measureWidth = ControlsController.measureWidth(controlsController5.fixedView);
                    // The last primary child is left out of both the measuring and the move.
                    int childCount = controlsController5.primaryRow.getChildCount() - 1;
                    for (int i3 = 0; i3 < childCount; i3++) {
                        measureWidth += ControlsController.measureWidth(controlsController5.primaryRow.getChildAt(i3));
                    }
                    // Example: with room for 1032, a total of 1200 plus a 100-wide button is 1300;
                    // removing 150 and then 160 leaves 990, so two children move.
                    if (measureWidth > width) {
                        View view4 = controlsController5.moreButton;
                        if (view4 != null) {
                            view4.setVisibility(0);
                            measureWidth += ControlsController.measureWidth(controlsController5.moreButton);
                        }
                        ArrayList arrayList = new ArrayList();
                        // Each child is taken before the check, so the one that makes the row fit
                        // moves as well.
                        for (int i4 = 0; i4 < childCount; i4++) {
                            View childAt = controlsController5.primaryRow.getChildAt(i4);
                            measureWidth -= ControlsController.measureWidth(childAt);
                            arrayList.add(childAt);
                            if (measureWidth <= width) {
                                break;
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            // The taken children were the first ones in primaryRow, so removing
                            // from 0 drops exactly them; inserting each before the overflow row's
                            // last child keeps their order.
                            controlsController5.primaryRow.removeViews(0, arrayList.size());
                            for (int i5 = 0; i5 < arrayList.size(); i5++) {
                                int childCount4 = controlsController5.overflowRow.getChildCount() - 1;
                                controlsController5.overflowRow.addView((View) arrayList.get(i5), childCount4);
                            }
                        }
                        // Returning here means revealAnimator is never started when the row
                        // overflowed.
                        return;
                    }
                    ViewGroup viewGroup2 = controlsController5.minimalBar;
                    // Runs only when everything fits, minimalBar is VISIBLE and revealAnimator is
                    // not already running; hideAnimator is cancelled first.
                    if (viewGroup2 != null && viewGroup2.getVisibility() == 0 && !controlsController5.revealAnimator.isStarted()) {
                        controlsController5.hideAnimator.cancel();
                        controlsController5.revealAnimator.start();
                    }
                }
                return;
        }
    }
}
