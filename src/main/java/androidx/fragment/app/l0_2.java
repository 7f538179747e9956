package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.meta.downloader.R;

import views.ViewBinder;

/**
 * View binding of fragment_downloader, the file list that DownloaderFragment and WhatsappFragment
 * share: v is the root, w the list and x the animation shown when the list is empty.
 */
public final class l0_2 {
    public final ConstraintLayout v;
    public final RecyclerView w;
    public final LottieAnimationView x;

    public l0_2(ConstraintLayout v, RecyclerView w, LottieAnimationView x) {
        this.v = v;
        this.w = w;
        this.x = x;
    }

    /** Inflates fragment_downloader and binds it. */
    public static l0_2 w(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_downloader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.statusRecycler;
        RecyclerView list = (RecyclerView) ViewBinder.findChildView(root, id);
        if (list != null) {
            id = R.id.emptyAnimation;
            LottieAnimationView animation = (LottieAnimationView) ViewBinder.findChildView(root, id);
            if (animation != null) {
                return new l0_2((ConstraintLayout) root, list, animation);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
