/*
 * Bundles the six use cases into one value so they can be passed around together.
 */
package app.wallpapers.viewmodel.use_cases

data class UseCases(
    val home: UseCaseHome,
    val myGallery: UseCaseMyGallery,
    val favorites: UseCaseFavorites,
    val wallpaper: UseCaseWallpaper,
    val alert: UseCaseAlert,
    val appBar: UseCaseAppBar
)
