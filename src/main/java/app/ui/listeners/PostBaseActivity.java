/*
 * Hilt setup for PostActivity. The constructor registers PostInjectListener before any lifecycle
 * call. generatedComponent builds the activity component on first use and returns the same one
 * afterwards. The default view-model factory is routed through Hilt.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity of PostActivity that lazily creates its Hilt component and injects
 * the subclass when a context is available.
 */
public abstract class PostBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Registering in the constructor puts the listener in place before ComponentActivity
     * dispatches context availability inside super.onCreate, so the subclass is injected before
     * the rest of its onCreate runs.
     */
    public PostBaseActivity() {
        addOnContextAvailableListener(new PostInjectListener(this));
    }

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: at most one ActivityComponentManager is
        // created, even if two threads ask for it at once.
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
        // Hilt's factory serves the view models it knows; the default factory is passed in as the
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
