package app.ads2;

import hiltinternal.GeneratedComponent;
import hiltlifecycle.HiltViewModelFactory;

/**
 * Base for the view-model component, implemented by AppComponent.ViewModelCImpl to expose the
 * view-model map.
 */
public abstract class FragmentComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {

}
