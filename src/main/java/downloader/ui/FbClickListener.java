/*
 * Handles the Facebook screen's buttons, chosen by kind: 0 submits the URL, 1 pastes a Facebook
 * link from the clipboard, and any other kind dismisses the snackbar. Submitting builds an RxJava
 * Single from TaskAdapter on the io scheduler and maps it through FbPostParser on the computation
 * scheduler. The result is delivered to FbFragmentCallback on the main thread.
 */
package downloader.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.dispatch.TaskAdapter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import app.social.facebook.FbPostParser;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meta.downloader.R;
import com.meta.downloader.fragments.FbFragment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class FbClickListener implements View.OnClickListener {
    public final int kind;
    public final FbFragment fragment;

    public FbClickListener(FbFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                InputMethodManager inputMethodManager = (InputMethodManager) fragment.requireActivity().getSystemService("input_method");
                // Hides the keyboard only when some view has focus, since that view's window token
                // is needed.
                if (inputMethodManager != null && fragment.requireActivity().getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(fragment.requireActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String link = String.valueOf(fragment.urlField.getText());
                // A message left on the input layout by the URL watcher blocks submission and is
                // shown as a toast; an empty field is checked only after that.
                if (((TextInputLayout) fragment.binding.urlInputLayout).getError() != null) {
                    Toast.makeText(fragment.requireContext(), fragment.binding.urlInputLayout.getError(), Toast.LENGTH_SHORT).show();
                } else if (link.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), R.string.error_not_url, Toast.LENGTH_SHORT).show();
                } else {
                    // Shown here and hidden again by FbFragmentCallback on success or on failure.
                    fragment.binding.progressIndicator.setVisibility(View.VISIBLE);
                    CompositeDisposable disposables = fragment.disposables;
                    TaskAdapter parser = new TaskAdapter(link);
                    Single source = Single.create(parser);
                    Scheduler io = Schedulers.io();
                    // unsubscribeOn keeps disposal of the source on io as well; work after
                    // observeOn(computation) moves off io.
                    Single scheduled = source.subscribeOn(io).unsubscribeOn(io).observeOn(Schedulers.computation());
                    FbPostParser mapper = FbPostParser.FACTORY_0;
                    Single result = scheduled.map(mapper::apply).observeOn(AndroidSchedulers.mainThread());
                    // Kind 4 puts the posts into the view model; kind 5 logs the error.
                    FbFragmentCallback onPosts = new FbFragmentCallback(fragment, 4);
                    FbFragmentCallback onError = new FbFragmentCallback(fragment, 5);
                    Disposable observer = result.subscribe(onPosts, onError);
                    // Kept in the fragment's CompositeDisposable, so disposing or clearing it
                    // cancels a pending request.
                    disposables.add(observer);
                }
                break;
            case 1:
                ((TextInputEditText) fragment.binding.urlEditText).setText(fragment.getClipboardFbLink());
                break;
            default:
                fragment.snackbar.dismiss();
                break;
        }
    }
}
