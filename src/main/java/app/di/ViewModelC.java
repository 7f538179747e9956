/*
 * Abstract view-model-scope component exposing Hilt's view model factories entry point;
 * ViewModelCImpl implements it.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {

}
