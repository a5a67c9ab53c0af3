package app.di.factories

import android.content.Context
import app.ads.admob.ConsentManager
import app.ads.handlers.AdMobInlineHandler
import alr.core.utils.network.status.NetworkObserver
import alr.core.utils.ui.ScreenDimensionsUtil
import dagger.internal.Factory
import javax.inject.Provider as InstanceProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Builds an AdMobInlineHandler from providers; each get() call makes a new handler, as nothing is
 * cached here.
 */
class ScreenAdsHandlerFactory(
    screenDimensionsUtilProvider: InstanceProvider<ScreenDimensionsUtil>,
    appContextProvider: InstanceProvider<Context>,
    externalScopeProvider: InstanceProvider<CoroutineScope>,
    consentProvider: InstanceProvider<ConsentManager>,
    networkObserverProvider: InstanceProvider<NetworkObserver>,
) : Factory<AdMobInlineHandler> {

    private lateinit var screenDimensionsUtilProvider: InstanceProvider<ScreenDimensionsUtil>
    private lateinit var appContextProvider: InstanceProvider<Context>
    private lateinit var externalScopeProvider: InstanceProvider<CoroutineScope>
    private lateinit var consentProvider: InstanceProvider<ConsentManager>
    private lateinit var networkObserverProvider: InstanceProvider<NetworkObserver>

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
