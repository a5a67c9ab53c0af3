package di

import app.AppComponentImpl
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * The component's scoped providers: each id is built once, by the component's SwitchingProvider.
 */
object Providers {
    /**
     * DoubleCheck caches the first value, so every get() on the returned provider gives one
     * instance. Each call wraps a new SwitchingProvider, so two calls for the same id give two
     * instances.
     */
    @JvmStatic
    fun <T> forId(component: AppComponentImpl, id: Int): Provider<T> =
        DoubleCheck.provider(AppComponentImpl.SwitchingProvider<T>(component, id))
}
