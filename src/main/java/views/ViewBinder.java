package views;

import android.view.View;
import android.view.ViewGroup;

/** Looks up the views that the hand-written view bindings hold, and checks their state. */
public final class ViewBinder {

    private ViewBinder() {
    }

    /** The first view with this id under the root's children, or null. */
    public static View findChildView(View rootView, int id) {
        if (!(rootView instanceof ViewGroup))
            return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null)
                return view;
        }
        return null;
    }

    /** The view with this id in the root's tree, the root included, or null. */
    public static View findView(View rootView, int id) {
        return rootView.findViewById(id);
    }

    public static void checkState(boolean expression, String message) {
        if (!expression)
            throw new IllegalStateException(message);
    }
}
