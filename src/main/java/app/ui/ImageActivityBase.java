package app.ui;

import androidx.lifecycle.d0_2;

public abstract class ImageActivityBase extends f.e_2 implements lc.b_2 {
    public ImageActivityBase() {
        // componentLock must be assigned before anything can call e(), because e() synchronises on
        // it.
        this.componentLock = new Object();
        this.injected = false;
        this.n( new ImageActivityInjectionListener(this) );
    }

    /**
     * volatile is required so the double-checked read in e() never sees a partly constructed
     * manager from another thread.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public d0_2.b_2 f() {
        return jc.a_2.a(this, super.f());
    }
}
