package app.supply;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's component manager: get() hands out the generated component.
 */
public interface ValueSupplier<T> extends GeneratedComponentManager<T> {
    T get();

    @Override
    default T generatedComponent() {
        return get();
    }
}
