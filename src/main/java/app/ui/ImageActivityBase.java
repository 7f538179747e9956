package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ImageActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public ImageActivityBase() {
        // componentLock must be assigned before anything can call generatedComponent(), because it synchronises on
        // it.
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener( new ImageActivityInjectionListener(this) );
    }

    /**
     * volatile is required so the double-checked read in generatedComponent() never sees a partly constructed
     * manager from another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
