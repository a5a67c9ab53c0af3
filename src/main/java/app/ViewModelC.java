package app;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract type that combines the one lifecycle interface listed with GeneratedComponent.
 */
public abstract class ViewModelC implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
