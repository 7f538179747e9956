/*
 * Uses the same lazy Hilt wiring as HiltInjectedActivity, but the constructor registers
 * WhatsappInjectionCallback instead. On the first available context, that callback sets injected
 * and passes this activity, cast to WhatsappActivity, to the generated component. That cast means
 * subclasses must be WhatsappActivity, and the generated component must implement
 * WhatsappActivityCallback.
 */
package app.ui.listeners;

public abstract class HiltInjectedWhatsappActivity extends androidx.appcompat.app.AppCompatActivity
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * volatile pairs with the double-checked lock, so a reader outside the synchronized block
     * never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * WhatsappInjectionCallback sets this flag so injection runs only once per activity.
     */
    public boolean injected = false;

    public HiltInjectedWhatsappActivity() {
        this.addOnContextAvailableListener(new WhatsappInjectionCallback(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
