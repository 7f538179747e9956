/*
 * Hilt setup for the settings fragment. On attach it wraps the host context once and injects the
 * fragment. getContext and the layout inflater hand out that wrapped context. generatedComponent
 * lazily builds the fragment component that injection and the view-model factory draw from. The
 * wrapper is tied to the first activity, and a later attach to a different one throws.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import com.meta.downloader.activities.FragmentInjector;
import com.meta.downloader.activities.SettingsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for SettingsActivity.SettingsFragment, like the other fragments' bases: it wraps the
 * fragment's context and layout inflater and injects once on attach.
 */
public abstract class SettingsFragmentBase extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and kept for the fragment's lifetime; null means the fragment
     * has not been attached yet.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set before the inject call. androidx's onAttach(Context) also calls onAttach(Activity), so
     * one attach can reach inject twice, and this flag makes the second call do nothing.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    public volatile FragmentComponentManager componentManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper that belongs to another activity means this fragment instance was kept across
        // a recreate, which Hilt fragments do not allow.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the component-aware context instead of the bare
        // activity.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The same double-checked creation as the activities use: one manager per fragment.
        if (componentManager == null) {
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
        // Before attach, both are null and null is returned, as Fragment.getContext does; once a
        // context exists, the wrapper is returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext is used here because this.getContext would call back into
            // initContextWrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the component call, so a re-entrant attach cannot inject
            // twice.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((SettingsActivity.SettingsFragment) this);
        }
    }
}
