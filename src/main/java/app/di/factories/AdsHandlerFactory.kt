/*
 * Dagger factory that builds a new AdMobInterHandler on each get() call. The constructor stores
 * four providers, and get() takes one value from each of them. It passes those values to the
 * static createAdsHandler, which does the construction and can also be called directly. The
 * argument order follows the handler's constructor: context, scope, consent, network observer.
 */
package app.di.factories

import android.content.Context
import app.ads.admob.ConsentManager
import app.ads.handlers.AdMobInterHandler
import alr.core.utils.network.status.NetworkObserver
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class AdsHandlerFactory(
    appContextProvider: Provider<Context>,
    externalScopeProvider: Provider<CoroutineScope>,
    consentProvider: Provider<ConsentManager>,
    networkObserverProvider: Provider<NetworkObserver>,
) : Factory<AdMobInterHandler> {

    private lateinit var appContextProvider: Provider<Context>
    private lateinit var externalScopeProvider: Provider<CoroutineScope>
    private lateinit var consentProvider: Provider<ConsentManager>
    private lateinit var networkObserverProvider: Provider<NetworkObserver>

    /**
     * The constructor parameters shadow the same-named fields, hence the this qualifier. Assigning
     * the fields here sets them before get() can run.
     */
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

    override fun get(): AdMobInterHandler =
        createAdsHandler(
            appContextProvider.get(),
            externalScopeProvider.get(),
            consentProvider.get(),
            networkObserverProvider.get()
        )
}
