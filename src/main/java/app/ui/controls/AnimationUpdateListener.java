/*
 * Turns each frame of a float ValueAnimator into one of five effects, chosen by kind. Kinds 0 and
 * 1 pass the value to ControlsController.setProgress. Kinds 2 and 3 apply it as alpha to the
 * controller's top bar, bottom bar and overlay. Kind 4 toggles the DefaultTimeBar scrubber.
 */
package app.ui.controls;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.util.Objects;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Picks the switch branch in onAnimationUpdate and decides which type target is cast to.
     */
    public final int kind;
    /**
     * A ControlsController for kinds 0 to 3, or a DefaultTimeBar for kind 4.
     */
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ((ControlsController) this.target).setProgress((Float) valueAnimator.getAnimatedValue());
                break;
            case 1:
                ((ControlsController) this.target).setProgress((Float) valueAnimator.getAnimatedValue());
                break;
            case 2:
                // All three views take the same value, so they fade together; 0.5 makes each half
                // transparent, and views that are null are skipped.
                ControlsController controlsController = (ControlsController) this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = controlsController.topBar;
                if (view != null) {
                    view.setAlpha(floatValue);
                }
                ViewGroup viewGroup = controlsController.bottomBar;
                if (viewGroup != null) {
                    viewGroup.setAlpha(floatValue);
                }
                ViewGroup viewGroup2 = controlsController.overlay;
                if (viewGroup2 != null) {
                    viewGroup2.setAlpha(floatValue);
                    break;
                }
                break;
            case 3:
                // Same work as kind 2, under its own kind value.
                ControlsController controlsController2 = (ControlsController) this.target;
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view2 = controlsController2.topBar;
                if (view2 != null) {
                    view2.setAlpha(floatValue2);
                }
                ViewGroup viewGroup3 = controlsController2.bottomBar;
                if (viewGroup3 != null) {
                    viewGroup3.setAlpha(floatValue2);
                }
                ViewGroup viewGroup4 = controlsController2.overlay;
                if (viewGroup4 != null) {
                    viewGroup4.setAlpha(floatValue2);
                    break;
                }
                break;
            default:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                // A null target throws here, before either scrubber call is reached.
                Objects.requireNonNull(defaultTimeBar);
                // No public call sets a partial scale: any value above 0 shows the scrubber whole,
                // 0 hides it; both calls redraw.
                if (((Float) valueAnimator.getAnimatedValue()).floatValue() > 0.0f) {
                    defaultTimeBar.showScrubber();
                } else {
                    defaultTimeBar.hideScrubber(false);
                }
                break;
        }
    }

    /**
     * Only this constructor gives kind 4, the default branch.
     */
    public AnimationUpdateListener(DefaultTimeBar target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Callers must pass 0 to 3, because any other kind takes the default branch, which casts the
     * controller to DefaultTimeBar.
     */
    public AnimationUpdateListener(ControlsController target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
