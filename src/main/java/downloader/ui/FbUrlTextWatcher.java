/*
 * Validates the Facebook URL field as the user types and shows an error on its input layout, which
 * FbClickListener checks before submitting.
 */
package downloader.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.meta.downloader.R;
import com.meta.downloader.fragments.FbFragment;

public class FbUrlTextWatcher implements TextWatcher {
    public final FbFragment fragment;

    public FbUrlTextWatcher(FbFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Text that was empty before this change starts with no error showing.
        if (s.length() == 0) {
            ((TextInputLayout) fragment.binding.urlInputLayout).setErrorEnabled(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            String link = s.toString().toLowerCase();
            ((TextInputLayout) fragment.binding.urlInputLayout).setErrorEnabled(true);
            if (!link.startsWith("https://") && !link.startsWith("http://") && !link.startsWith("www.")) {
                ((TextInputLayout) fragment.binding.urlInputLayout).setError(fragment.getString(R.string.error_not_url));
            } else if (!link.contains("fb.watch") && !link.contains("facebook.com")) {
                ((TextInputLayout) fragment.binding.urlInputLayout).setError(fragment.getString(R.string.error_not_fb_link));
            } else {
                ((TextInputLayout) fragment.binding.urlInputLayout).setErrorEnabled(false);
            }
        } else {
            ((TextInputLayout) fragment.binding.urlInputLayout).setErrorEnabled(false);
        }
    }

    /**
     * Nothing to do here; validation happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
