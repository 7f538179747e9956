package app.ui.listeners;

/**
 * Same as HiltInjectedActivity, except the constructor registers a WhatsappInjectionCallback,
 * which reads and sets injected.
 */
public abstract class HiltInjectedWhatsappActivity extends f.e_2
        implements lc.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltInjectedWhatsappActivity() {
        this.n(new WhatsappInjectionCallback(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object e() {
        // Volatile read outside the lock, then a recheck inside it, so at most one manager is ever
        // created.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public androidx.lifecycle.d0_2.b_2 f() {
        return jc.a_2.a(this, super.f());
    }
}
