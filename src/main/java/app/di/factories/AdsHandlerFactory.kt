package app.di.factories

import android.content.Context
import app.ads.admob.ConsentManager
import app.ads.handlers.AdMobInterHandler
import alr.core.utils.network.status.NetworkObserver
import dagger.internal.Factory
import javax.inject.Provider as InstanceProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Builds an AdMobInterHandler; unlike the inline and native handlers, this one is given the
 * external coroutine scope.
 */
class AdsHandlerFactory(
    appContextProvider: InstanceProvider<Context>,
    externalScopeProvider: InstanceProvider<CoroutineScope>,
    consentProvider: InstanceProvider<ConsentManager>,
    networkObserverProvider: InstanceProvider<NetworkObserver>,
) : Factory<AdMobInterHandler> {

    private lateinit var appContextProvider: InstanceProvider<Context>
    private lateinit var externalScopeProvider: InstanceProvider<CoroutineScope>
    private lateinit var consentProvider: InstanceProvider<ConsentManager>
    private lateinit var networkObserverProvider: InstanceProvider<NetworkObserver>

    init {
        this.appContextProvider = appContextProvider
        this.externalScopeProvider = externalScopeProvider
        this.consentProvider = consentProvider
        this.networkObserverProvider = networkObserverProvider
    }

    companion object {
        @JvmStatic
        fun createAdsHandler(
            appContext: Context,
            externalScope: CoroutineScope,
            consent: ConsentManager,
            networkObserver: NetworkObserver,
        ): AdMobInterHandler = AdMobInterHandler(appContext,externalScope, consent,networkObserver)
    }

    /**
     * Each call resolves all four providers and constructs a fresh handler; lateinit providers
     * must be set first.
     */
    override fun get(): AdMobInterHandler =
        createAdsHandler(
            appContextProvider.get(),
            externalScopeProvider.get(),
            consentProvider.get(),
            networkObserverProvider.get()
        )
}
