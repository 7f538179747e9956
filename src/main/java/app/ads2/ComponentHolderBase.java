package app.ads2;

import hiltinternal.GeneratedComponent;

/**
 * Base for the application-level component, implemented by AppComponent.
 */
public abstract class ComponentHolderBase
        implements AppInjector, dagger.hilt.android.internal.managers.c_2.a_2, GeneratedComponent {
}
