package app.di.factories

import android.content.Context
import app.ads.admob.ConsentManager
import app.ads.handlers.AdMobNativeHandler
import alr.core.utils.network.status.NetworkObserver
import dagger.internal.Factory
import javax.inject.Provider as InstanceProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Produces an AdMobNativeHandler despite the class name; every get() builds a new instance.
 */
class ConsentHandlerFactory(
    appContextProvider: InstanceProvider<Context>,
    externalScopeProvider: InstanceProvider<CoroutineScope>,
    consentProvider: InstanceProvider<ConsentManager>,
    networkObserverProvider: InstanceProvider<NetworkObserver>,
) : Factory<AdMobNativeHandler> {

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
        fun createConsentHandler(
            appContext: Context,
            externalScope: CoroutineScope,
            consent: ConsentManager,
            networkObserver: NetworkObserver,
        ): AdMobNativeHandler = AdMobNativeHandler(appContext, consent,networkObserver)
    }

    /**
     * Argument order must match createConsentHandler's positional parameters.
     */
    override fun get(): AdMobNativeHandler = createConsentHandler(
        appContextProvider.get(),
        externalScopeProvider.get(),
        consentProvider.get(),
        networkObserverProvider.get()
    )
}
