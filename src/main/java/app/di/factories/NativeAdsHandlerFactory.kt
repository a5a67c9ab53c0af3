/*
 * Supplies AdMobNativeHandler instances to Dagger's graph. The constructor keeps four providers in
 * lateinit fields. Each get() call resolves every provider once and hands the values, in
 * declaration order, to the static createNativeAdsHandler, which builds the handler. Because the
 * companion function is static, code that already holds the dependencies can create a handler
 * without this factory.
 */
package app.di.factories

import android.content.Context
import app.ads.admob.ConsentManager
import app.ads.handlers.AdMobNativeHandler
import alr.core.utils.network.status.NetworkObserver
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Produces an AdMobNativeHandler; every get() builds a new instance.
 */
class NativeAdsHandlerFactory(
    appContextProvider: Provider<Context>,
    externalScopeProvider: Provider<CoroutineScope>,
    consentProvider: Provider<ConsentManager>,
    networkObserverProvider: Provider<NetworkObserver>,
) : Factory<AdMobNativeHandler> {

    private lateinit var appContextProvider: Provider<Context>
    private lateinit var externalScopeProvider: Provider<CoroutineScope>
    private lateinit var consentProvider: Provider<ConsentManager>
    private lateinit var networkObserverProvider: Provider<NetworkObserver>

    /**
     * Copies the constructor parameters into the same-named lateinit fields that get() reads.
     * Without this, get() would throw UninitializedPropertyAccessException.
     */
    init {
        this.appContextProvider = appContextProvider
        this.externalScopeProvider = externalScopeProvider
        this.consentProvider = consentProvider
        this.networkObserverProvider = networkObserverProvider
    }

    companion object {
        /**
         * Exposed to Java as a static method.
         */
        @JvmStatic
        fun createNativeAdsHandler(
            appContext: Context,
            externalScope: CoroutineScope,
            consent: ConsentManager,
            networkObserver: NetworkObserver,
        ): AdMobNativeHandler = AdMobNativeHandler(appContext, consent,networkObserver)
    }

    /**
     * Argument order must match createNativeAdsHandler's positional parameters.
     */
    override fun get(): AdMobNativeHandler = createNativeAdsHandler(
        appContextProvider.get(),
        externalScopeProvider.get(),
        consentProvider.get(),
        networkObserverProvider.get()
    )
}
