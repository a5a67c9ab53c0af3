/*
 * Assembles a UseCases object for Dagger from six use-case providers. The constructor stores the
 * providers. get() resolves each one and passes the results by name to the static
 * createWallpaperUseCase, which builds the UseCases with matching named arguments. Because both
 * calls use named arguments, reordering parameters cannot mix up two use cases.
 */
package app.di.factories

import app.wallpapers.viewmodel.use_cases.UseCaseAlert
import app.wallpapers.viewmodel.use_cases.UseCaseAppBar
import app.wallpapers.viewmodel.use_cases.UseCaseFavorites
import app.wallpapers.viewmodel.use_cases.UseCaseHome
import app.wallpapers.viewmodel.use_cases.UseCaseMyGallery
import app.wallpapers.viewmodel.use_cases.UseCaseWallpaper
import app.wallpapers.viewmodel.use_cases.UseCases
import dagger.internal.Factory
import javax.inject.Provider

class WallpaperUseCaseFactory(
    homeProvider: Provider<UseCaseHome>,
    myGalleryProvider: Provider<UseCaseMyGallery>,
    favoritesProvider: Provider<UseCaseFavorites>,
    wallpaperProvider: Provider<UseCaseWallpaper>,
    alertProvider: Provider<UseCaseAlert>,
    appBarProvider: Provider<UseCaseAppBar>,
) : Factory<UseCases> {

    private lateinit var homeProvider: Provider<UseCaseHome>
    private lateinit var myGalleryProvider: Provider<UseCaseMyGallery>
    private lateinit var favoritesProvider: Provider<UseCaseFavorites>
    private lateinit var wallpaperProvider: Provider<UseCaseWallpaper>
    private lateinit var alertProvider: Provider<UseCaseAlert>
    private lateinit var appBarProvider: Provider<UseCaseAppBar>

    /**
     * Assigned once during construction and never changed, so get() always reads these same
     * providers.
     */
    init {
        this.homeProvider = homeProvider
        this.myGalleryProvider = myGalleryProvider
        this.favoritesProvider = favoritesProvider
        this.wallpaperProvider = wallpaperProvider
        this.alertProvider = alertProvider
        this.appBarProvider = appBarProvider
    }

    companion object {
        /**
         * Static, so Java code can call it without a factory instance.
         */
        @JvmStatic
        fun createWallpaperUseCase(
            home: UseCaseHome,
            myGallery: UseCaseMyGallery,
            favorites: UseCaseFavorites,
            wallpaper: UseCaseWallpaper,
            alert: UseCaseAlert,
            appBar: UseCaseAppBar,
        ): UseCases =
            UseCases(
                home = home,
                myGallery = myGallery,
                favorites = favorites,
                wallpaper = wallpaper,
                alert = alert,
                appBar = appBar,
            )
    }

    /**
     * Each call resolves all six providers in the order written and returns a new UseCases.
     * Whether the use cases inside are shared between calls depends on how the providers are
     * scoped.
     */
    override fun get(): UseCases =
        createWallpaperUseCase(
            home = homeProvider.get(),
            myGallery = myGalleryProvider.get(),
            favorites = favoritesProvider.get(),
            wallpaper = wallpaperProvider.get(),
            alert = alertProvider.get(),
            appBar = appBarProvider.get()
        )
}
