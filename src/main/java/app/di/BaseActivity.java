/*
 * Activity base wired into Hilt. The constructor registers a ContextListener, which runs injection
 * once when the context becomes available. The component manager is created lazily on the first
 * generatedComponent call. The default view model factory is routed through Hilt's activity
 * factory, with the superclass factory as fallback.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Set by ContextListener so injection runs at most once per activity instance.
     */
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(new ContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: concurrent first calls create exactly one
        // manager, and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
