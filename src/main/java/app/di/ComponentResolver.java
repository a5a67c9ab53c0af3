package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Resolves an entry point from a component or from a holder of one.
 */
@SuppressWarnings("unchecked")
public final class ComponentResolver {
    private static final String EARLY_ENTRY_POINT =
            "dagger.hilt.android.EarlyEntryPoint";

    /**
     * Returns the entry point contract for the type {@param contractClass} from the given {@param componentHolder}.
     * The {@param componentHolder} should either be
     * <p>
     * - A component implementing {@link GeneratedComponent} - A component holder implementing {@link
     * GeneratedComponentManager}, whose component is resolved in its place
     *
     * @param contractClass  the interface class of the entry point contract.
     * @param componentHolder the component or the holder of one.
     * @return EntryPoint instance.
     */
    public static Object getEntryPoint(Class contractClass, Object componentHolder) {
        // Throws ClassCastException if the component does not implement contractClass.
        if (componentHolder instanceof GeneratedComponent) {
            return contractClass.cast(componentHolder);
        }
        // A holder may return another holder. Resolution recurses until it reaches a
        // GeneratedComponent or an object that is neither type.
        if (componentHolder instanceof GeneratedComponentManager) {
            // Ask the holder for its component and resolve against that.
            GeneratedComponentManager<Object> holder = (GeneratedComponentManager<Object>) componentHolder;
            Object rootComponent = holder.generatedComponent();
            return getEntryPoint(contractClass, rootComponent);
        }
        // A null componentHolder fails both instanceof checks and throws NullPointerException at
        // getClass() instead of this exception.
        throw new IllegalStateException(
                "Given component holder "
                        + componentHolder.getClass()
                        + " does not implement "
                        + GeneratedComponent.class
                        + " or "
                        + GeneratedComponentManager.class);
    }
}
