/*
 * Provides AdMobInlineHandler instances for Dagger, one new handler per get() call. Five
 * providers, including one for ScreenDimensionsUtil, are stored at construction. get() resolves
 * them in order and passes them positionally to the static createScreenAdsHandler, which
 * constructs the handler with the screen dimensions helper first. The five dependency types all
 * differ, so swapping two arguments fails to compile. Adding a dependency means changing the
 * constructor, the fields, get() and createScreenAdsHandler together.
 */
package app.di.factories

import android.content.Context
import app.ads.admob.ConsentManager
import app.ads.handlers.AdMobInlineHandler
import alr.core.utils.network.status.NetworkObserver
import alr.core.utils.ui.ScreenDimensionsUtil
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class ScreenAdsHandlerFactory(
    screenDimensionsUtilProvider: Provider<ScreenDimensionsUtil>,
    appContextProvider: Provider<Context>,
    externalScopeProvider: Provider<CoroutineScope>,
    consentProvider: Provider<ConsentManager>,
    networkObserverProvider: Provider<NetworkObserver>,
) : Factory<AdMobInlineHandler> {

    private lateinit var screenDimensionsUtilProvider: Provider<ScreenDimensionsUtil>
    private lateinit var appContextProvider: Provider<Context>
    private lateinit var externalScopeProvider: Provider<CoroutineScope>
    private lateinit var consentProvider: Provider<ConsentManager>
    private lateinit var networkObserverProvider: Provider<NetworkObserver>

    /**
     * Each field is set once here and never reassigned.
     */
    init {
        this.screenDimensionsUtilProvider = screenDimensionsUtilProvider
        this.appContextProvider = appContextProvider
        this.externalScopeProvider = externalScopeProvider
        this.consentProvider = consentProvider
        this.networkObserverProvider = networkObserverProvider
    }

    companion object {
        @JvmStatic
        fun createScreenAdsHandler(
            screenDimensionsUtil: ScreenDimensionsUtil,
            appContext: Context,
            externalScope: CoroutineScope,
            consent: ConsentManager,
            networkObserver: NetworkObserver,
        ): AdMobInlineHandler =
            AdMobInlineHandler(screenDimensionsUtil, appContext, consent, networkObserver)
    }

    /**
     * Providers are lateinit, assigned by the constructor.
     */
    override fun get(): AdMobInlineHandler = createScreenAdsHandler(
        screenDimensionsUtilProvider.get(),
        appContextProvider.get(),
        externalScopeProvider.get(),
        consentProvider.get(),
        networkObserverProvider.get(),
    )
}
