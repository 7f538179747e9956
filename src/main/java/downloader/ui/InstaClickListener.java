/*
 * Handles the clicks on the Instagram screen's buttons, with the stored action code picking the
 * behaviour: open the web login, fetch a post or open a profile, paste the clipboard URL, toggle
 * login, or dismiss the snackbar. For a post URL it builds browser-like headers and a cookie, then
 * requests the post JSON through the Instagram API client. The request runs through PostParser and
 * is delivered to InstaFragmentCallback instances of kind 7 (success) and kind 8 (failure). The
 * listener only reads and writes state on the fragment and keeps no state of its own beyond the
 * action code.
 */
package downloader.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.download.PostParser;
import app.net.ApiClients;
import app.net.InstaApi;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meta.downloader.R;
import com.meta.downloader.activities.UserProfileActivity;
import com.meta.downloader.activities.WebActivity;
import com.meta.downloader.dto.instapost.InstaPostV2;
import com.meta.downloader.fragments.InstaFragment;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

/**
 * One instance is created per button, and the action code passed in at construction decides what
 * every click does.
 */
public final class InstaClickListener implements View.OnClickListener {
    /**
     * The action code is 0 for the login page, 1 for submitting the URL, 2 for pasting, 3 for the
     * login switch, and any other value to dismiss the snackbar.
     */
    private final int action;
    private final InstaFragment fragment;

    public InstaClickListener(InstaFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case reads fragment fields such as binding, cookies and resultLauncher at click
        // time, so they must already be set up by then.
        switch (action) {
            case 0:
                // The web login activity is started through the fragment's result launcher, and
                // its result is handled by whichever callback that launcher was registered with.
                fragment.resultLauncher.launch(new Intent(fragment.requireActivity(), WebActivity.class), null);
                break;
            case 1: {
                // The keyboard is hidden only when there is a focused view, because its window
                // token is needed to dismiss it.
                final InputMethodManager inputMethodManager = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null && fragment.requireActivity().getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(fragment.requireActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                final String url = String.valueOf(fragment.urlEditText.getText());
                // A validation error left by the URL watcher takes priority, so an invalid URL is
                // reported again as a toast and no request is made.
                if (((TextInputLayout) fragment.binding.urlLayout).getError() != null) {
                    Toast.makeText(fragment.requireContext(), ((TextInputLayout) fragment.binding.urlLayout).getError(), Toast.LENGTH_SHORT).show();
                } else if (url.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), R.string.error_not_url, Toast.LENGTH_SHORT).show();
                } else if (url.matches("^.*/(?:p/|tv/|reel/).*$")) {
                    if (url.matches("^.*/(?:p/|tv/|reel/).*$")) {
                        final HashMap<String, String> headers = new HashMap<>();
                        headers.put("user-agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0.3 Safari/605.1.15");
                        headers.put("Accept-Encoding", "*/*");
                        headers.put("Accept", "*/*");
                        // With no stored cookies, or for a host other than Instagram's, a fixed
                        // cookie string from resources is sent in their place.
                        final String host = Uri.parse(url).getHost();
                        if (fragment.cookies.isEmpty() || host == null || !(host.equals("instagram.com") || host.endsWith(".instagram.com"))) {
                            headers.put("cookie", fragment.getString(R.string.not_loggedIn_cookie));
                        } else {
                            headers.put("cookie", fragment.cookies);
                        }
                        ((LinearProgressIndicator) fragment.binding.postProgress).setVisibility(View.VISIBLE);
                        final Observable<InstaPostV2> request = ApiClients.createInstagramClient()
                                .create(InstaApi.class)
                                .resolvePost(Uri.parse(url).buildUpon().appendQueryParameter("__a", "1").build().toString(), headers);
                        final Observable posts = PostParser.instaPostItems(request);
                        // Kind 7 hides the progress bar and opens PostActivity with the parsed
                        // list; kind 8 hides it and shows an error on the URL field; completion
                        // and subscription do nothing.
                        final LambdaObserver observer = new LambdaObserver<>(new InstaFragmentCallback(fragment, 7),
                                new InstaFragmentCallback(fragment, 8), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        posts.subscribe(observer);
                        // The observer is added to the fragment's disposables, so this request is
                        // held and cleared together with the fragment's other subscriptions.
                        fragment.disposables.add(observer);
                    }
                } else {
                    final Intent viewProfile = new Intent(fragment.requireActivity(), UserProfileActivity.class);
                    // The whole entered text is passed as the userId extra, not an id taken out of
                    // it.
                    viewProfile.putExtra("userId", url);
                    fragment.startActivity(viewProfile);
                }
                break;
            }
            case 2:
                ((TextInputEditText) fragment.binding.urlInput).setText(fragment.getClipboardUrl());
                break;
            case 3:
                // A click has already flipped the switch, so a checked state means the user asked
                // to log in; the switch is set back to off at once, before any login has happened.
                if (((SwitchMaterial) fragment.binding.loginSwitch).isChecked()) {
                    fragment.resultLauncher.launch(new Intent(fragment.requireActivity(), WebActivity.class), null);
                    ((SwitchMaterial) fragment.binding.loginSwitch).setChecked(false);
                } else {
                    // Turning the switch off asks for confirmation only when a cookie string
                    // exists, and the two buttons are given InstaDialogClickListener codes 0 and
                    // 1.
                    if (fragment.cookies != null) {
                        final AlertDialog.Builder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0)
                                .setTitle("Are you sure?");
                        builder.setMessage("You will not able to view stories/download private posts");
                        builder.setPositiveButton("Ok", new InstaDialogClickListener(fragment, 0));
                        builder.setNegativeButton("No", new InstaDialogClickListener(fragment, 1));
                        builder.show();
                    }
                }
                break;
            default:
                fragment.snackbar.dismiss();
                break;
        }
    }

}
