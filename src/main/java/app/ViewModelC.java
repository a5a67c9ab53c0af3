package app;

import app.supply.ComponentMarker;

/**
 * Abstract type that combines the one lifecycle interface listed with ComponentMarker.
 */
public abstract class ReceiverBase implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, ComponentMarker {}
