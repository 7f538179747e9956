package app.ui.listeners;

/**
 * Base for the settings screen. It creates its component lazily and injects through the listener
 * registered at construction.
 */
public abstract class SettingsBaseActivity extends f.e_2 implements lc.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SettingsBaseActivity() {
        n(new SettingsInjectListener(this));
    }

    @Override
    public final Object e() {
        // Double-checked locking. The volatile field makes a created manager visible to other
        // threads, and the lock ensures only one is created.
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
    public androidx.lifecycle.d0_2.b_2 f() {
        return jc.a_2.a(this, super.f());
    }
}
