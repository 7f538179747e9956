package app.ads2;

import androidx.lifecycle.ViewModelProvider;

import compat.CompatActivity;
import hiltinternal.GeneratedComponentManager;
import hiltlifecycle.DefaultViewModelFactories;

public abstract class BaseActivity extends CompatActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    /**
     * The volatile field and the lock in generatedComponent ensure that at most one manager is
     * created per activity and that it is visible to every thread.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    /**
     * Set by ContextListener the first time a context becomes available.
     */
    public boolean injected = false;

    public BaseActivity() {
        // Registered in the constructor so it is in place before any context becomes available.
        addOnContextAvailableListener(new ContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands over the default factory so it still serves view models outside the component's
        // key set.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
