package downloader.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.dispatch.TaskAdapter;
import app.rx.core.Observable;
import app.rx.core.Scheduler;
import app.social.facebook.FbPostParser;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meta.downloader.R;
import com.meta.downloader.fragments.FbFragment;
import disposables.CompositeDisposable;
import functions.Action;
import handlers.DefaultHandlers;
import mainthread.AndroidSchedulers;
import observers.CallbackObserver;
import operators.SingleCreate;
import operators.SingleMap;
import schedulers.Schedulers;

/**
 * Click handler shared by the Facebook screen's buttons. Kind 0 submits the link, kind 1 pastes
 * from the clipboard, and any other kind changes the screen state.
 */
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
                // Hides the keyboard before submitting; flag 2 is HIDE_NOT_ALWAYS. The focus check
                // keeps getWindowToken from being called on null.
                InputMethodManager inputMethodManager = (InputMethodManager) fragment.requireActivity().getSystemService("input_method");
                if (inputMethodManager != null && fragment.requireActivity().getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(fragment.requireActivity().getCurrentFocus().getWindowToken(), 2);
                }
                String link = String.valueOf(fragment.urlInput.getText());
                // A validation error set by the text watcher blocks submission and is shown again
                // as a short toast.
                if (((TextInputLayout) fragment.binding.urlInputLayout).getError() != null) {
                    Toast.makeText(fragment.requireContext(), ((TextInputLayout) fragment.binding.urlInputLayout).getError(), 0).show();
                } else if (link.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), R.string.error_not_url, 0).show();
                } else {
                    ((LinearProgressIndicator) fragment.binding.progressIndicator).setVisibility(0);
                    CompositeDisposable disposables = fragment.disposables;
                    TaskAdapter parser = new TaskAdapter(link);
                    Observable source = new SingleCreate<>(parser);
                    Scheduler io = Schedulers.IO;
                    // Parsing runs on IO and mapping to posts on the computation pool. The result
                    // is delivered on the main thread, where views and LiveData may be touched.
                    Observable scheduled = source.subscribeOn(io).unsubscribeOn(io).observeOn(Schedulers.COMPUTATION);
                    FbPostParser mapper = FbPostParser.FACTORY_0;
                    Observable result = new SingleMap<>(scheduled, mapper).observeOn(AndroidSchedulers.mainThread());
                    FbFragmentCallback onPosts = new FbFragmentCallback(fragment, 4);
                    FbFragmentCallback onError = new FbFragmentCallback(fragment, 5);
                    Action onComplete = DefaultHandlers.ON_COMPLETE;
                    CallbackObserver observer = new CallbackObserver<>(onPosts, onError, onComplete, DefaultHandlers.ON_SUBSCRIBE);
                    result.subscribe(observer);
                    // Tracked so the request is disposed along with the fragment's other
                    // subscriptions.
                    disposables.add(observer);
                }
                break;
            case 1:
                ((TextInputEditText) fragment.binding.urlEditText).setText(fragment.getClipboardText());
                break;
            default:
                fragment.stateController.setState(3);
                break;
        }
    }
}
