package app.ui.controls;

import android.view.View;

/**
 * Declaration for the merged library pieces (GUIDE case D): ExoPlayer UI's StyledPlayerControlViewLayoutManager under an invented name (onButtonClick: a control was clicked). Only the members they use;
 * not rebuilt here.
 */
public class ControlsController {
    public static void onButtonClick(ControlsController owner, View view) {
    }
}
