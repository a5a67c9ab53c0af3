/*
 * Builds the view-model component. The builder drops the saved-state handle and lifecycle that
 * Hilt passes it. The component maps each view-model class to a Provider that constructs one from
 * the application component's providers. Hilt looks each requested view model up in this map. None
 * of them takes assisted arguments, so the assisted map is empty.
 */
package app

import alr.wallpapers.viewmodel.PreloadViewModel
import alr.wallpapers.viewmodel.WallpaperViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ads.handlers.AdMobViewModel
import app.wallpapers.viewmodel.SharedViewModel
import app.wallpapers.viewmodel.cache.CacheViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import javax.inject.Provider

class ViewModelCBuilder(private val singletonCImpl: AppComponentImpl) :
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * The handle is not kept, so no view model built here receives a SavedStateHandle.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder = this

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder = this

    override fun build(): ViewModelComponent = ViewModelCImpl(singletonCImpl)
}

/**
 * Builds each view model from the application component's providers.
 */
class ViewModelCImpl(private val singletonCImpl: AppComponentImpl) : ViewModelC() {
    /**
     * A new map of new Providers is made on each call. Each Provider constructs a fresh view model
     * every time get() runs, while the dependencies it reads come from the application component's
     * providers.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = with(singletonCImpl) {
        mapOf(
            PreloadViewModel::class.java to Provider {
                PreloadViewModel(provideRemoteHandlerProvider.get(), provideLocalHandlerProvider.get(),
                    provideNetworkStateObserverProvider.get())
            },
            CacheViewModel::class.java to Provider {
                CacheViewModel(provideCacheHandlerProvider.get(), provideCacheUtilProvider.get(),
                    provideNetworkStateObserverProvider.get())
            },
            SharedViewModel::class.java to Provider {
                SharedViewModel(provideNetworkStateObserverProvider.get(), provideAdaptersHandlerProvider.get(),
                    providePreferencesManagerProvider.get(), provideGoogleConsentManagerProvider.get(),
                    provideUtilsWithContextProvider.get())
            },
            WallpaperViewModel::class.java to Provider {
                WallpaperViewModel(provideUseCasesProvider.get(), provideDownloadManagerHelperProvider.get(),
                    provideLocalHandlerProvider.get(), provideCacheHandlerProvider.get())
            },
            AdMobViewModel::class.java to Provider {
                AdMobViewModel(provideAdMobInlineHandlerProvider.get(), provideAdMobNativeHandlerProvider.get(),
                    provideAdMobInterHandlerProvider.get(), provideNetworkStateObserverProvider.get())
            },
        )
    }

    /**
     * Empty to match getViewModelKeys, where every key is false.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
