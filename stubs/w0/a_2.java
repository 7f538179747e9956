package w0;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * Declaration for the merged library pieces (GUIDE case D): emoji2's EditText helper under a shrunk name (a: its implementation, b: wrap an InputConnection, c: enable). Only the members they use;
 * not rebuilt here.
 */
public class a_2 {
    public a_2 a;

    public a_2(EditText editText, boolean expectInitializedEmojiCompat) {
    }

    public InputConnection b(InputConnection connection, EditorInfo outAttrs) {
        return connection;
    }

    public void c(boolean enabled) {
    }
}
