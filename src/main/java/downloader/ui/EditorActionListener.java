/*
 * Routes the keyboard's GO, DONE or NEXT action in the URL field to a click on the submit button
 * of the Facebook or Instagram screen.
 */
package downloader.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.meta.downloader.fragments.FbFragment;
import com.meta.downloader.fragments.InstaFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Fixed by the constructor: 0 for FbFragment, 1 for InstaFragment.
     */
    public final int kind;
    /**
     * Typed as Object because it holds either fragment; each branch casts it to the type its kind
     * implies.
     */
    public final Object fragment;

    public EditorActionListener(FbFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    public EditorActionListener(InstaFragment fragment) {
        this.kind = 1;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // True consumes the action; other actions, such as SEARCH, return false and keep the
        // editor's default handling.
        boolean result = false;
        switch (kind) {
            case 0:
                // IME actions GO, DONE and NEXT trigger the button
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    ((MaterialButton) ((FbFragment) fragment).binding.submitButton).performClick();
                    result = true;
                }
                break;
            default:
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    ((MaterialButton) ((InstaFragment) fragment).binding.submitButton).performClick();
                    result = true;
                }
                break;
        }
        return result;
    }
}
