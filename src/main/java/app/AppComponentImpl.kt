package app

import android.content.Context
import androidx.work.WorkerParameters
import alr.ads.admob.AppOpenAdManager
import alr.ads.admob.ConsentManager
import app.ads.handlers.AdMobInlineHandler
import app.ads.handlers.AdMobInterHandler
import app.ads.handlers.AdMobNativeHandler
import alr.core.data.local.room.dao.WallpaperDao
import alr.core.data.local.room.db.WallpaperDatabase
import app.core.data.local.room.repository.WallpaperRepository
import app.core.data.remote.cloudflare.CloudflareImageFetcher
import app.core.data.remote.cloudflare.CloudflareImageRepository
import alr.core.utils.network.status.NetworkObserver
import alr.core.utils.ui.ScreenDimensionsUtil
import alr.notification.DailyAlertBootReceiver
import alr.notification.DailyAlertWorker
import app.wallpapers.download.DownloadController
import alr.wallpapers.viewmodel.cache.CacheHandler
import alr.wallpapers.viewmodel.cache.CacheUtil
import alr.wallpapers.viewmodel.handlers.AdaptersHandler
import alr.wallpapers.viewmodel.handlers.LocalHandler
import alr.wallpapers.viewmodel.handlers.RemoteHandler
import alr.wallpapers.viewmodel.use_cases.UseCaseAlert
import alr.wallpapers.viewmodel.use_cases.UseCaseAppBar
import alr.wallpapers.viewmodel.use_cases.UseCaseFavorites
import alr.wallpapers.viewmodel.use_cases.UseCaseHome
import alr.wallpapers.viewmodel.use_cases.UseCaseMyGallery
import alr.wallpapers.viewmodel.use_cases.UseCaseWallpaper
import alr.wallpapers.viewmodel.use_cases.UseCases
import com.google.common.collect.D_2
import com.google.common.collect.E_2
import com.google.common.collect.K_2
import com.google.common.collect.s_2
import dagger.internal.Provider
import dagger.internal.e_2
import di.Providers
import app.di.factories.AdsHandlerFactory
import app.di.factories.ConsentHandlerFactory
import app.di.factories.ScreenAdsHandlerFactory
import app.di.factories.WallpaperDatabaseFactory
import app.di.factories.WallpaperUseCaseFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.D0_2
import kotlinx.coroutines.Q_2
import prefs.SharedPrefsHandler
import utils.AppUtils

class AppComponentImpl(
  private val applicationContextModule: x1.a_2,
) : AppComponent() {
  private val singletonCImpl: AppComponentImpl = this

  /**
   * Each provider below defers to SwitchingProvider with the given id, so the id here must match
   * the branch that builds this type; a mismatch returns the wrong object and fails only at the
   * cast.
   */
  private val provideDatabaseProvider: Provider<WallpaperDatabase> = Providers.forId(this, 2)

  private val provideWallpaperRepositoryProvider: Provider<WallpaperRepository> = Providers.forId(this,
      1)

  /**
   * Wrapped by e_2.a rather than Providers.forId, so the worker factory is handled differently
   * from the id-based providers declared alongside it.
   */
  private val dailyAlertWorker_AssistedFactoryProvider: Provider<Any> = e_2.a(SwitchingProvider<Any>(this,
      0))

  private val providePreferencesManagerProvider: Provider<SharedPrefsHandler> = Providers.forId(this, 3)

  private val provideAppOpenAdManagerProvider: Provider<AppOpenAdManager> = Providers.forId(this, 4)

  private val provideNetworkStateObserverProvider: Provider<NetworkObserver> = Providers.forId(this, 5)

  private val provideScreenDimensionsUtilProvider: Provider<ScreenDimensionsUtil> = Providers.forId(this,
      7)

  private val providesCoroutineScopeProvider: Provider<CoroutineScope> = Providers.forId(this, 8)

  private val provideGoogleConsentManagerProvider: Provider<ConsentManager> = Providers.forId(this, 9)

  private val provideAdMobInlineHandlerProvider: Provider<AdMobInlineHandler> = Providers.forId(this, 6)

  private val provideAdMobNativeHandlerProvider: Provider<AdMobNativeHandler> = Providers.forId(this, 10)

  private val provideAdMobInterHandlerProvider: Provider<AdMobInterHandler> = Providers.forId(this, 11)

  private val provideCacheHandlerProvider: Provider<CacheHandler> = Providers.forId(this, 12)

  private val provideCacheUtilProvider: Provider<CacheUtil> = Providers.forId(this, 13)

  private val provideCloudflareImageFetcherProvider: Provider<CloudflareImageFetcher> =
      Providers.forId(this, 16)

  private val provideCloudflareImageRepositoryProvider: Provider<CloudflareImageRepository> =
      Providers.forId(this, 15)

  private val provideRemoteHandlerProvider: Provider<RemoteHandler> = Providers.forId(this, 14)

  private val provideLocalHandlerProvider: Provider<LocalHandler> = Providers.forId(this, 17)

  private val provideAdaptersHandlerProvider: Provider<AdaptersHandler> = Providers.forId(this, 18)

  private val provideUtilsWithContextProvider: Provider<AppUtils> = Providers.forId(this, 19)

  private val provideUseCaseHomeProvider: Provider<UseCaseHome> = Providers.forId(this, 21)

  private val provideUseCaseMyGalleryProvider: Provider<UseCaseMyGallery> = Providers.forId(this, 22)

  private val provideUseCaseFavoritesProvider: Provider<UseCaseFavorites> = Providers.forId(this, 23)

  private val provideUseCaseWallpaperProvider: Provider<UseCaseWallpaper> = Providers.forId(this, 24)

  private val provideUseCaseAlertProvider: Provider<UseCaseAlert> = Providers.forId(this, 25)

  private val provideUseCaseAppBarProvider: Provider<UseCaseAppBar> = Providers.forId(this, 26)

  private val provideUseCasesProvider: Provider<UseCases> = Providers.forId(this, 20)

  private val provideDownloadManagerHelperProvider: Provider<DownloadController> =
    Providers.forId(this, 27)

  /**
   * Reads the database through its provider so every DAO comes from the one database instance that
   * provider returns.
   */
  private fun provideWallpaperDao(): WallpaperDao {
    val database = provideDatabaseProvider.get()
    return database.wallpaperDao()
  }

  /**
   * Sets the context before the worker factory so both are assigned by the time this method
   * returns.
   */
  override fun inject(application: MyApplication) {
    application.context = x1.b_2.a(applicationContextModule)
    // Worker class name and its assisted factory provider, alternating
    val entries = arrayOfNulls<Any>(2)
    // The key must equal the worker's fully qualified class name, since worker lookups match on
    // that string.
    entries[0] = "alr.notification.DailyAlertWorker"
    entries[1] = dailyAlertWorker_AssistedFactoryProvider
    // Checks the name and factory pair before it is placed in the map.
    K_2.b("alr.notification.DailyAlertWorker", dailyAlertWorker_AssistedFactoryProvider)
    val workerFactories = D_2.e(1, entries, null)
    application.workerFactory = Y.a_2(workerFactories)
  }

  /**
   * Only the preference helper is set here; the receiver gets no other field from this component.
   */
  override fun inject(dailyAlertBootReceiver: DailyAlertBootReceiver) {
    dailyAlertBootReceiver.preferenceHelper = providePreferencesManagerProvider.get()
  }

  /**
   * Returns an empty map, unlike inject(MyApplication), which builds a map holding the daily alert
   * worker.
   */
  override fun getWorkerFactoryMap(): E_2<String, Any> =
      s_2.s()

  override fun viewModelComponentBuilder(): ViewModelComponentBuilder =
      ViewModelComponentBuilder(singletonCImpl)

    /**
     * Builds each dependency by integer id inside one class, so adding a type means a new id, a
     * new branch and a new field above that all agree.
     */
    class SwitchingProvider<T>(
        private val singletonCImpl: AppComponentImpl,
        private val id: Int
    ) : Provider<T> {
        @Suppress("unchecked_cast")
        override fun get(): T =
            when (id) {
                // Id 0 gives a factory, not a worker; the repository is fetched each time a
                // DailyAlertWorker is created.
                0 -> object : Y.b_2 {
                    override fun a(context: Context, parameters: WorkerParameters): DailyAlertWorker =
                        DailyAlertWorker(
                            context, parameters, singletonCImpl.provideWallpaperRepositoryProvider.get()
                        )
                } as T

                // The repository depends on the DAO, which depends on id 2, so asking for id 1
                // first also builds the database.
                1 -> WallpaperRepository(singletonCImpl.provideWallpaperDao(),
                    Q_2.b()) as T

                2 -> WallpaperDatabaseFactory.provideWallpaperDatabase(
                    x1.b_2.a(singletonCImpl.applicationContextModule)) as T

                3 -> SharedPrefsHandler(x1.b_2.a(singletonCImpl.applicationContextModule))
                        as T

                4 -> AppOpenAdManager(x1.b_2.a(singletonCImpl.applicationContextModule))
                        as T

                5 -> NetworkObserver(x1.b_2.a(singletonCImpl.applicationContextModule))
                        as T

                // Id 6 backs provideAdMobInlineHandlerProvider, so the screen ads handler is the
                // inline handler, built from the dimensions, scope, consent and network providers.
                6 -> ScreenAdsHandlerFactory.createScreenAdsHandler(singletonCImpl.provideScreenDimensionsUtilProvider.get(),
                    x1.b_2.a(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get(),
                    singletonCImpl.provideGoogleConsentManagerProvider.get(), singletonCImpl.provideNetworkStateObserverProvider.get())
                        as T

                7 -> ScreenDimensionsUtil(
                    x1.b_2.a(singletonCImpl.applicationContextModule)) as T

                // This scope is built afresh each time id 8 is asked for; several handlers below
                // request it, and any sharing depends on how the provider caches.
                8 -> CoroutineScope(D0_2() + Q_2.a()) as T

                9 -> ConsentManager(x1.b_2.a(singletonCImpl.applicationContextModule))
                        as T

                // Id 10 is the native ad handler, built by ConsentHandlerFactory, which takes the
                // same dependencies as id 11 minus nothing but its name.
                10 -> ConsentHandlerFactory.createConsentHandler(x1.b_2.a(singletonCImpl.applicationContextModule),
                    singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.provideGoogleConsentManagerProvider.get(),
                    singletonCImpl.provideNetworkStateObserverProvider.get()) as T

                11 -> AdsHandlerFactory.createAdsHandler(
                    x1.b_2.a(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get(),
                    singletonCImpl.provideGoogleConsentManagerProvider.get(), singletonCImpl.provideNetworkStateObserverProvider.get()) as T

                12 -> CacheHandler(singletonCImpl.provideWallpaperRepositoryProvider.get()) as T

                13 -> CacheUtil(x1.b_2.a(singletonCImpl.applicationContextModule),
                    Q_2.b()) as T

                // The remote chain runs 14 to 15 to 16: handler, then repository, then fetcher;
                // each one takes the next as its sole argument.
                14 -> RemoteHandler(singletonCImpl.provideCloudflareImageRepositoryProvider.get())
                        as T

                15 -> CloudflareImageRepository(singletonCImpl.provideCloudflareImageFetcherProvider.get())
                        as T

                16 -> CloudflareImageFetcher() as T

                17 -> LocalHandler(singletonCImpl.provideWallpaperRepositoryProvider.get()) as T

                18 -> AdaptersHandler(singletonCImpl.provideNetworkStateObserverProvider.get()) as T

                19 -> AppUtils(x1.b_2.a(singletonCImpl.applicationContextModule))
                        as T

                // Id 20 pulls ids 21 through 26, so all six use cases are requested whenever the
                // bundle is built.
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

                // UseCaseAlert is the only use case that takes LocalHandler as well as the
                // repository.
                25 -> UseCaseAlert(singletonCImpl.provideLocalHandlerProvider.get(),
                    singletonCImpl.provideWallpaperRepositoryProvider.get()) as T

                26 -> UseCaseAppBar(singletonCImpl.provideWallpaperRepositoryProvider.get(),
                    singletonCImpl.provideNetworkStateObserverProvider.get()) as T

                27 -> DownloadController(
                    x1.b_2.a(singletonCImpl.applicationContextModule)) as T

                else -> throw AssertionError(id)
            }
    }
}
