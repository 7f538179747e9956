/*
 * Hilt support for the IG activity. The constructor adds an injection listener for when the
 * context appears, and generatedComponent creates its component manager only once. Hilt's activity
 * factory wraps the default ViewModel factory.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that lazily creates its Hilt component and injects
 * the subclass when a context is available.
 */
public abstract class IGBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public IGBaseActivity() {
        addOnContextAvailableListener(new IGInjectListener(this));
    }

    /**
     * volatile makes the double-checked creation in generatedComponent publish a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by IGInjectListener so injection happens once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked again under the lock so concurrent first calls share a single manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
