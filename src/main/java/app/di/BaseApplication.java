/*
 * Owns the root component manager, whose supplier builds one AppComponent around this
 * application's context module.
 */
package app.di;

import android.app.Application;

import com.meta.downloader.App;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base application that holds the Hilt component manager and injects the app on creation.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
            new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    // The module wraps this Application, which ActivityCImpl later resolves when
                    // building view model factories.
                    return new AppComponent(new ApplicationContextModule(BaseApplication.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Casts the component to AppInjector and this to App, so a subclass other than App throws
     * ClassCastException. Injection happens before super.onCreate.
     */
    @Override
    public void onCreate() {
        ((AppInjector) componentManager.generatedComponent()).inject((App) this);
        super.onCreate();
    }
}
