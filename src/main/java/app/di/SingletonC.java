/*
 * Abstract singleton root that AppComponent extends, combining App injection and the retained
 * builder entry point.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonC
        implements AppInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
