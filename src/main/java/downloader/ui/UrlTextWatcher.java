/*
 * Checks the URL field on each edit and sets or clears the error on its layout. The Instagram
 * click handler reads that error before it sends any request.
 */
package downloader.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.meta.downloader.R;
import com.meta.downloader.fragments.InstaFragment;

public class UrlTextWatcher implements TextWatcher {
    private final InstaFragment fragment;
    public UrlTextWatcher(InstaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Emptying the field clears any error shown.
        if (text.length() == 0) {
            ((TextInputLayout) fragment.binding.urlLayout).setErrorEnabled(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text.length() > 0) {
            final String url = text.toString().toLowerCase();
            ((TextInputLayout) fragment.binding.urlLayout).setErrorEnabled(true);
            if (url.startsWith("https://") || url.startsWith("http://") || url.startsWith("www.") || url.startsWith("instagram.")) {
                // Once a prefix passes, the text must contain the fragment's domain string
                // anywhere in it; if not, the not-an-Instagram-link error is shown.
                if (url.contains(fragment.domain)) {
                    ((TextInputLayout) fragment.binding.urlLayout).setErrorEnabled(false);
                } else {
                    ((TextInputLayout) fragment.binding.urlLayout).setError(fragment.getString(R.string.error_not_instagram_link));
                }
            } else {
                ((TextInputLayout) fragment.binding.urlLayout).setError(fragment.getString(R.string.error_not_url));
            }
        } else {
            ((TextInputLayout) fragment.binding.urlLayout).setErrorEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
