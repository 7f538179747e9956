package app.ui.listeners;

/**
 * Registers a WebInjectListener in the constructor, before any subclass constructor body runs.
 */
public abstract class HiltInjectedActivity extends f.e_2 implements lc.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltInjectedActivity() {
        this.n(new WebInjectListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object e() {
        // The unlocked null check relies on componentManager being volatile. The second check
        // inside the lock stops two threads from each creating a manager.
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
