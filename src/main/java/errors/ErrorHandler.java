package errors;

import android.util.Log;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.meta.downloader.activities.PostActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Failure of the post request in PostActivity: hides the progress bar and shows the error text and
 * animation in place of the list. An empty cookie means the request went out without a login.
 */
public final class ErrorHandler implements Consumer<Throwable> {

    public final PostActivity activity;
    public final String cookie;

    public ErrorHandler(PostActivity activity, String cookie) {
        this.activity = activity;
        this.cookie = cookie;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e(activity.tag, "handleIntent: ", throwable);
        ((LinearProgressIndicator) activity.binding.postProgress).setVisibility(View.GONE);
        ((MaterialToolbar) activity.binding.toolBar).setTitle("Post");
        MaterialTextView errorText = (MaterialTextView) activity.binding.errorText;
        if (cookie.isEmpty())
            errorText.setText("Couldn't fetch the post. It may be private: log in to Instagram and try again.");
        else
            errorText.setText("Couldn't fetch the post, please try again.");
        errorText.setVisibility(View.VISIBLE);
        LottieAnimationView animation = (LottieAnimationView) activity.binding.lottieAnimation;
        animation.setVisibility(View.VISIBLE);
        animation.playAnimation();
    }
}
