/*
 * A Runnable that fills the URL input with the URL from the clipboard; both kind values do the
 * same thing.
 */
package downloader.ui;

import com.google.android.material.textfield.TextInputEditText;
import com.meta.downloader.fragments.InstaFragment;

public final class InstaTextSetter implements Runnable {
    private final int kind;
    private final InstaFragment fragment;
    public InstaTextSetter(final InstaFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((TextInputEditText) fragment.binding.urlInput).setText(fragment.getClipboardUrl());
                break;
            default:
                ((TextInputEditText) fragment.binding.urlInput).setText(fragment.getClipboardUrl());
                break;
        }
    }
}
