/*
 * Hilt support for the Fb activity. The constructor adds a one-time injection listener, and
 * generatedComponent lazily creates a single component manager. The default ViewModel factory is
 * wrapped by Hilt's activity factory.
 */
package app.ui.listeners;

/**
 * Base activity that lazily creates its Hilt component and injects
 * the subclass when a context is available.
 */
public abstract class FbBaseActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public FbBaseActivity() {
        addOnContextAvailableListener(new FbInjectListener(this));
    }

    /**
     * volatile lets the double-checked locking below publish the manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by FbInjectListener so injection runs once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked again under the lock so concurrent first calls create just one manager.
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
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
