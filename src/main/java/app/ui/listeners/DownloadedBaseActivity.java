package app.ui.listeners;

/**
 * Base activity that lazily creates its Hilt component and injects
 * the subclass when a context is available.
 */
public abstract class DownloadedBaseActivity extends f.e_2 implements lc.b_2 {

    public DownloadedBaseActivity() {
        n(new DownloadedInjectListener(this));
    }

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object e() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the lock ensures only one is ever created.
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
