package downloader.ui;

import com.meta.downloader.fragments.FbFragment;

/**
 * The Runnable that FbFragment posts to its paste button once the view is laid out: it fills
 * the link field with a Facebook link found on the clipboard, as the paste button does.
 */
public final class FbTextSetter implements Runnable {
    private final FbFragment fragment;

    public FbTextSetter(FbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.urlEditText.setText(fragment.getClipboardFbLink());
    }
}
