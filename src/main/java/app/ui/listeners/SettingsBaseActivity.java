/*
 * Base activity that registers an injection listener in its constructor, so that injection runs
 * once a context exists. It also creates the Hilt activity component manager lazily inside
 * generatedComponent. The listener calls generatedComponent, so the component is built on first
 * use.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SettingsBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile plus the lock gives double-checked creation. The outer test avoids locking once the
     * manager is set, and the inner test stops two threads from both creating one.
     */
    public volatile ActivityComponentManager componentManager = null;
    public final Object componentLock = new Object();
    /**
     * Set by the inject listener before it injects, so injection happens at most once per
     * instance.
     */
    public boolean injected = false;

    public SettingsBaseActivity() {
        addOnContextAvailableListener(new SettingsInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory so that view models obtained
        // through it can be injected.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
