package app.ads2;

import android.app.Application;

import com.meta.downloader.App;

import hiltinternal.GeneratedComponentManager;

/**
 * Base application that holds the Hilt component manager and injects the app on creation.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(
            new dagger.hilt.android.internal.managers.e_2() {});

    @Override
    public final Object generatedComponent() {
        return componentManager.e();
    }

    /**
     * Injection runs before super.onCreate so the component exists first. The runtime subclass
     * must be App, or the cast fails.
     */
    @Override
    public void onCreate() {
        ((AppInjector) componentManager.e()).inject((App) this);
        super.onCreate();
    }
}
