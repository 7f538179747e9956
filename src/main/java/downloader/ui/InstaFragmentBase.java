/*
 * Hilt glue for InstaFragment. Attaching wraps the host context a single time and hands the
 * fragment to the component's handle method once, with the component itself built lazily under
 * double-checked locking. Contexts returned by getContext and used by onGetLayoutInflater are that
 * wrapper, so inflated views reach the same component.
 */
package downloader.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import views.ViewBinder;
import com.meta.downloader.fragments.InstaFragment;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InstaFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set by initContextWrapper on first need and never cleared.
     */
    public ContextWrapper contextWrapper;
    public boolean injected;
    public final Object lock = new Object();
    /**
     * Volatile so a manager published by one thread is seen whole by the unlocked check.
     */
    public volatile FragmentComponentManager componentManager;

    public InstaFragmentBase() {
        injected = false;
    }

    public InstaFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes if nothing was wrapped yet or the wrapper's activity matches this one;
        // reattaching to a different activity does not.
        ViewBinder.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // A second run, as when both attach overloads fire, finds the wrapper already built and
        // injected already set.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // At most one FragmentComponentManager results, even with concurrent callers.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null only if never attached; a fragment attached earlier keeps returning its wrapper.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    public void inject() {
        if (!injected) {
            // Marked first, so any later onAttach skips the handle call.
            injected = true;
            ((InstaFragmentHandler) generatedComponent()).handle((InstaFragment) this);
        }
    }
}
