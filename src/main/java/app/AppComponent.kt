/*
 * The abstract application component, which adds the view-model component builder, and its
 * builder, which needs an application-context module before build().
 */
package app

import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.Preconditions

/**
 * The application's (singleton) component.
 */
abstract class AppComponent : SingletonC() {
    abstract fun viewModelComponentBuilder(): ViewModelCBuilder
}

class AppComponentBuilder {
    private var applicationContextModule: ApplicationContextModule? = null

    fun applicationContextModule(module: ApplicationContextModule): AppComponentBuilder = apply {
        applicationContextModule = Preconditions.checkNotNull(module)
    }

    /**
     * build() throws IllegalStateException if applicationContextModule() was never called.
     */
    fun build(): AppComponentImpl = AppComponentImpl(checkNotNull(applicationContextModule))
}
