/*
 * Base activity that wires Hilt injection in by hand. The constructor registers WebInjectListener
 * as its on-context-available listener. generatedComponent lazily builds one
 * ActivityComponentManager per instance and caches it for all later calls. The default view-model
 * factory is wrapped so Hilt-aware view models can be created.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectedActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile, so a thread that skips the synchronized block still sees a fully built manager
     * once the field is non-null.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltInjectedActivity() {
        this.addOnContextAvailableListener(new WebInjectListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory handles Hilt view models and delegates other view models to the
        // default factory passed in here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
