package app.ui.controls;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer UI's StyledPlayerControlViewLayoutManager under an invented name (onButtonClick: a control was clicked). Only the members they use;
 * not rebuilt here.
 */
public class ControlsController {
    public View rootView;
    public View topBar;
    public ViewGroup bottomBar;
    public ViewGroup overlay;
    public ViewGroup minimalBar;
    public ViewGroup primaryRow;
    public ViewGroup overflowRow;
    public View progressView;
    public View moreButton;
    public View fixedView;
    public final List<View> hideableViews = new ArrayList<>();
    public Animator fadeIn;
    public Animator fadeOut;
    public Animator showAnimator;
    public Animator revealAnimator;
    public Animator hideAnimator;
    public Runnable hideAction;
    public boolean isShowing;
    public int visibilityMode;

    public static void onButtonClick(ControlsController owner, View view) {
    }

    public static int measureWidth(View view) {
        return 0;
    }

    public void hideControls() {
    }

    public void scheduleAction(Runnable action, long delayMs) {
    }

    public void applyState(int state) {
    }

    public boolean shouldStayVisible(View view) {
        return false;
    }

    public void setProgress(float progress) {
    }
}
