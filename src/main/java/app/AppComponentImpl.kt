/*
 * Wires the app's singleton objects: provider fields are created with an integer id, and
 * SwitchingProvider.get builds the object for each id (0 to 27) through one when, taking its
 * dependencies from the other provider fields. Dependencies chain through get calls; for example
 * the worker factory (id 0) needs the repository (id 1), which needs the DAO of the database (id
 * 2). inject fills MyApplication and the boot receiver from these providers, and the two builder
 * methods hand this same component to child scopes. Every Context passed in comes from
 * provideContext on applicationContextModule.
 */
package app

import android.content.Context
import androidx.work.WorkerParameters
import app.ads.admob.AppOpenAdManager
import app.ads.admob.ConsentManager
import app.ads.handlers.AdMobInlineHandler
import app.ads.handlers.AdMobInterHandler
import app.ads.handlers.AdMobNativeHandler
import app.core.data.local.room.dao.WallpaperDao
import alr.core.data.local.room.db.WallpaperDatabase
import app.core.data.local.room.repository.WallpaperRepository
import app.core.data.remote.cloudflare.CloudflareImageFetcher
import app.core.data.remote.cloudflare.CloudflareImageRepository
import alr.core.utils.network.status.NetworkObserver
import alr.core.utils.ui.ScreenDimensionsUtil
import alr.notification.DailyAlertBootReceiver
import alr.notification.DailyAlertWorker
import app.wallpapers.download.DownloadController
import app.wallpapers.viewmodel.cache.CacheHandler
import app.wallpapers.viewmodel.cache.CacheUtil
import app.wallpapers.viewmodel.handlers.AdaptersHandler
import app.wallpapers.viewmodel.handlers.LocalHandler
import app.wallpapers.viewmodel.handlers.RemoteHandler
import app.wallpapers.viewmodel.use_cases.UseCaseAlert
import app.wallpapers.viewmodel.use_cases.UseCaseAppBar
import app.wallpapers.viewmodel.use_cases.UseCaseFavorites
import app.wallpapers.viewmodel.use_cases.UseCaseHome
import app.wallpapers.viewmodel.use_cases.UseCaseMyGallery
import app.wallpapers.viewmodel.use_cases.UseCaseWallpaper
import app.wallpapers.viewmodel.use_cases.UseCases
import androidx.work.ListenableWorker
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Provider
import dagger.internal.SingleCheck
import di.Providers
import app.di.factories.AdsHandlerFactory
import app.di.factories.NativeAdsHandlerFactory
import app.di.factories.ScreenAdsHandlerFactory
import app.di.factories.WallpaperDatabaseFactory
import app.di.factories.WallpaperUseCaseFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.prefs.SharedPrefsHandler
import utils.AppUtils
import work.AppWorkerFactory
import work.WorkerAssistedFactory

/**
 * Takes the module that supplies the application context; no other outside input is passed in.
 */
class AppComponentImpl(
  private val applicationContextModule: ApplicationContextModule,
) : AppComponent() {
  /**
   * Same object as this, held under a name so the builders and SwitchingProvider receive the
   * component explicitly.
   */
  private val singletonCImpl: AppComponentImpl = this

  /**
   * Id 2, the database. Ids are not in declaration order: the number, not the position, picks the
   * when branch, so the declared type here must match what branch 2 builds.
   */
  private val provideDatabaseProvider: Provider<WallpaperDatabase> = Providers.forId(this, 2)

  /**
   * Id 1 is the most shared dependency: the worker factory, cache handler, local handler and every
   * use case except the bundle ask it.
   */
  private val provideWallpaperRepositoryProvider: Provider<WallpaperRepository> = Providers.forId(this,
      1)

  /**
   * Wrapped by SingleCheck rather than Providers.forId, so the worker factory is handled differently
   * from the id-based providers declared alongside it.
   */
  private val dailyAlertWorker_AssistedFactoryProvider: Provider<WorkerAssistedFactory<out ListenableWorker>> = SingleCheck.provider(SwitchingProvider(this,
      0))

  /**
   * Id 3, also read directly by inject for the boot receiver.
   */
  internal val providePreferencesManagerProvider: Provider<SharedPrefsHandler> = Providers.forId(this, 3)

  internal val provideAppOpenAdManagerProvider: Provider<AppOpenAdManager> = Providers.forId(this, 4)

  internal val provideNetworkStateObserverProvider: Provider<NetworkObserver> = Providers.forId(this, 5)

  /**
   * Id 7 is read only by the inline ad handler (id 6).
   */
  internal val provideScreenDimensionsUtilProvider: Provider<ScreenDimensionsUtil> = Providers.forId(this,
      7)

  /**
   * Id 8, the coroutine scope shared by the three ad handlers (ids 6, 10 and 11).
   */
  private val providesCoroutineScopeProvider: Provider<CoroutineScope> = Providers.forId(this, 8)

  internal val provideGoogleConsentManagerProvider: Provider<ConsentManager> = Providers.forId(this, 9)

  /**
   * Each field is declared after the fields its branch reads; id 6 here comes after ids 5, 7, 8
   * and 9, so even a get during construction would find them set. New fields should keep that
   * order.
   */
  internal val provideAdMobInlineHandlerProvider: Provider<AdMobInlineHandler> = Providers.forId(this, 6)

  internal val provideAdMobNativeHandlerProvider: Provider<AdMobNativeHandler> = Providers.forId(this, 10)

  internal val provideAdMobInterHandlerProvider: Provider<AdMobInterHandler> = Providers.forId(this, 11)

  internal val provideCacheHandlerProvider: Provider<CacheHandler> = Providers.forId(this, 12)

  internal val provideCacheUtilProvider: Provider<CacheUtil> = Providers.forId(this, 13)

  /**
   * Ids 16, 15 and 14 form a chain: the fetcher feeds the Cloudflare repository, which feeds the
   * remote handler.
   */
  private val provideCloudflareImageFetcherProvider: Provider<CloudflareImageFetcher> =
      Providers.forId(this, 16)

  private val provideCloudflareImageRepositoryProvider: Provider<CloudflareImageRepository> =
      Providers.forId(this, 15)

  internal val provideRemoteHandlerProvider: Provider<RemoteHandler> = Providers.forId(this, 14)

  internal val provideLocalHandlerProvider: Provider<LocalHandler> = Providers.forId(this, 17)

  internal val provideAdaptersHandlerProvider: Provider<AdaptersHandler> = Providers.forId(this, 18)

  internal val provideUtilsWithContextProvider: Provider<AppUtils> = Providers.forId(this, 19)

  private val provideUseCaseHomeProvider: Provider<UseCaseHome> = Providers.forId(this, 21)

  private val provideUseCaseMyGalleryProvider: Provider<UseCaseMyGallery> = Providers.forId(this, 22)

  private val provideUseCaseFavoritesProvider: Provider<UseCaseFavorites> = Providers.forId(this, 23)

  private val provideUseCaseWallpaperProvider: Provider<UseCaseWallpaper> = Providers.forId(this, 24)

  private val provideUseCaseAlertProvider: Provider<UseCaseAlert> = Providers.forId(this, 25)

  private val provideUseCaseAppBarProvider: Provider<UseCaseAppBar> = Providers.forId(this, 26)

  /**
   * Id 20 bundles the six use cases, ids 21 to 26, which are all declared above it.
   */
  internal val provideUseCasesProvider: Provider<UseCases> = Providers.forId(this, 20)

  /**
   * Id 27: a DownloadController built from the application context alone.
   */
  internal val provideDownloadManagerHelperProvider: Provider<DownloadController> =
    Providers.forId(this, 27)

  /**
   * Not a provider: each call asks the database provider (id 2) and returns that database's DAO.
   * Only branch 1 calls it.
   */
  private fun provideWallpaperDao(): WallpaperDao {
    val database = provideDatabaseProvider.get()
    return database.getWallpaperDao()
  }

  /**
   * Sets the context first, then registers the worker factory map; the map holds the provider, so
   * no WorkerAssistedFactory is built here.
   */
  override fun inject(application: MyApplication) {
    application.context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    // The key is the fully qualified name of the imported DailyAlertWorker written as a literal,
    // so moving or renaming that class leaves this string unchanged and no longer matching.
    val workerFactories = mapOf("alr.notification.DailyAlertWorker" to dailyAlertWorker_AssistedFactoryProvider)
    application.workerFactory = AppWorkerFactory(workerFactories)
  }

  /**
   * Only the preferences handler (id 3) is injected into the boot receiver.
   */
  override fun inject(dailyAlertBootReceiver: DailyAlertBootReceiver) {
    dailyAlertBootReceiver.preferenceHelper = providePreferencesManagerProvider.get()
  }

  /**
   * Empty: the fragment getContext fix stays on.
   */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> =
      emptySet()

  /**
   * Both builders receive this component, the only link they are given to the singleton providers.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
      ActivityRetainedCBuilder(singletonCImpl)

  override fun viewModelComponentBuilder(): ViewModelCBuilder =
      ViewModelCBuilder(singletonCImpl)

    /**
     * Builds a new object for its id on every get call; nothing is cached in this class, so any
     * reuse has to come from a wrapper such as SingleCheck for id 0.
     */
    class SwitchingProvider<T>(
        private val singletonCImpl: AppComponentImpl,
        private val id: Int
    ) : Provider<T> {
        // Each branch casts to T unchecked; because of erasure a wrong id for a field's declared
        // type is not caught here but fails later with ClassCastException where the value is used,
        // e.g. id 5 behind a Provider<AppOpenAdManager> yields a NetworkObserver.
        @Suppress("unchecked_cast")
        override fun get(): T =
            when (id) {
                // Id 0 returns a factory, not a worker; the repository is fetched inside create,
                // so each worker gets what provider 1 returns at the moment it is created.
                0 -> object : WorkerAssistedFactory<DailyAlertWorker> {
                    override fun create(context: Context, parameters: WorkerParameters): DailyAlertWorker =
                        DailyAlertWorker(
                            context, parameters, singletonCImpl.provideWallpaperRepositoryProvider.get()
                        )
                } as T

                // Reaches the database through provideWallpaperDao, so getting id 1 also gets id
                // 2; the IO dispatcher is handed in alongside the DAO.
                1 -> WallpaperRepository(singletonCImpl.provideWallpaperDao(),
                    Dispatchers.IO) as T

                2 -> WallpaperDatabaseFactory.provideWallpaperDatabase(
                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T

                3 -> SharedPrefsHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
                        as T

                4 -> AppOpenAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
                        as T

                5 -> NetworkObserver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
                        as T

                // Id 6 is the only ad handler that also takes ScreenDimensionsUtil (id 7); ids 10
                // and 11 take the same context, scope, consent manager and network observer
                // without it.
                6 -> ScreenAdsHandlerFactory.createScreenAdsHandler(singletonCImpl.provideScreenDimensionsUtilProvider.get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get(),
                    singletonCImpl.provideGoogleConsentManagerProvider.get(), singletonCImpl.provideNetworkStateObserverProvider.get())
                        as T

                7 -> ScreenDimensionsUtil(
                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T

                // SupervisorJob keeps one failing child coroutine from cancelling the others in
                // this shared scope; work runs on Dispatchers.Default.
                8 -> CoroutineScope(SupervisorJob() + Dispatchers.Default) as T

                9 -> ConsentManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
                        as T

                // Id 10 is the native ad handler, built by NativeAdsHandlerFactory, which takes the
                // same dependencies as id 11 minus nothing but its name.
                10 -> NativeAdsHandlerFactory.createNativeAdsHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                    singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.provideGoogleConsentManagerProvider.get(),
                    singletonCImpl.provideNetworkStateObserverProvider.get()) as T

                11 -> AdsHandlerFactory.createAdsHandler(
                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get(),
                    singletonCImpl.provideGoogleConsentManagerProvider.get(), singletonCImpl.provideNetworkStateObserverProvider.get()) as T

                12 -> CacheHandler(singletonCImpl.provideWallpaperRepositoryProvider.get()) as T

                // Unlike CacheHandler (id 12), which goes through the repository, CacheUtil works
                // from the context and the IO dispatcher only.
                13 -> CacheUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                    Dispatchers.IO) as T

                14 -> RemoteHandler(singletonCImpl.provideCloudflareImageRepositoryProvider.get())
                        as T

                15 -> CloudflareImageRepository(singletonCImpl.provideCloudflareImageFetcherProvider.get())
                        as T

                16 -> CloudflareImageFetcher() as T

                17 -> LocalHandler(singletonCImpl.provideWallpaperRepositoryProvider.get()) as T

                18 -> AdaptersHandler(singletonCImpl.provideNetworkStateObserverProvider.get()) as T

                19 -> AppUtils(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
                        as T

                // Fetches ids 21 to 26 in this order, so one get of id 20 asks for all six use
                // cases.
                20 -> WallpaperUseCaseFactory.createWallpaperUseCase(singletonCImpl.provideUseCaseHomeProvider.get(),
                    singletonCImpl.provideUseCaseMyGalleryProvider.get(),
                    singletonCImpl.provideUseCaseFavoritesProvider.get(), singletonCImpl.provideUseCaseWallpaperProvider.get(),
                    singletonCImpl.provideUseCaseAlertProvider.get(), singletonCImpl.provideUseCaseAppBarProvider.get()) as T

                21 -> UseCaseHome(singletonCImpl.provideWallpaperRepositoryProvider.get(),
                    singletonCImpl.provideNetworkStateObserverProvider.get()) as T

                22 -> UseCaseMyGallery(singletonCImpl.provideWallpaperRepositoryProvider.get()) as T

                23 -> UseCaseFavorites(singletonCImpl.provideWallpaperRepositoryProvider.get(),
                    singletonCImpl.provideNetworkStateObserverProvider.get()) as T

                24 -> UseCaseWallpaper(singletonCImpl.provideWallpaperRepositoryProvider.get(),
                    singletonCImpl.provideNetworkStateObserverProvider.get()) as T

                // Id 25 is the only use case that takes LocalHandler (id 17), which itself wraps
                // the same repository.
                25 -> UseCaseAlert(singletonCImpl.provideLocalHandlerProvider.get(),
                    singletonCImpl.provideWallpaperRepositoryProvider.get()) as T

                26 -> UseCaseAppBar(singletonCImpl.provideWallpaperRepositoryProvider.get(),
                    singletonCImpl.provideNetworkStateObserverProvider.get()) as T

                27 -> DownloadController(
                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T

                else -> throw AssertionError(id)
            }
    }
}
