package app.ads2;

import hiltcomponents.ActivityRetainedComponent;
import hiltinternal.GeneratedComponent;

/**
 * Base for the retained component, implemented by AppComponent.ActivityRetainedCImpl.
 */
public abstract class ServiceComponentBase implements ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3,
        GeneratedComponent {

}
