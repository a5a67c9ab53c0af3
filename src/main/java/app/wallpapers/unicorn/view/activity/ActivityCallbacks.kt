/*
 * Routes one untyped callback to one of several screens: the integer kind fixed at construction
 * picks the branch, and that branch casts both the stored receiver and the incoming argument to
 * the types it expects. Because the class implements (Any?) -> Unit, an instance can be passed
 * wherever a plain one-argument function is expected, as BaseMainActivity does with kind 0 for
 * AdHandler. If the kind, receiver and argument types do not match, the cast throws
 * ClassCastException when the callback is invoked, not when it is built.
 */
package app.wallpapers.unicorn.view.activity

import app.core.custom.extensions.setGone
import app.core.custom.extensions.setVisible
import app.wallpapers.unicorn.view.my_gallery.MyGalleryFragmentBase
import app.wallpapers.unicorn.view.wallpaper.WallpaperDetailFragment
import androidx.navigation.fragment.findNavController
import wallpaper.WallpaperEntity

// One callback object per [kind]; each kind expects its own receiver and argument type.
class ActivityCallbacks(
    private val kind: Int,
    private val receiver: Any
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds 0 to 7 have their own branches; any other kind falls to the last branch, which
        // requires a Throwable argument.
        when (kind) {
            0 -> {
                val isLoading = p1 as Boolean
                with(receiver as BaseMainActivity) {
                    // For example, invoke(true) with kind 0 makes binding.loadingContainer
                    // visible, and invoke(false) hides it with setGone.
                    if (isLoading) binding.loadingContainer.setVisible() else binding.loadingContainer.setGone()
                }
                return Unit
            }
            1 -> {
                val isLoading = p1 as Boolean
                with(receiver as MyGalleryFragmentBase) {
                    // The fragment receives the raw flag and decides how its loading card reflects
                    // it.
                    loadingCardVisibility(isLoading)
                }
                return Unit
            }
            2 -> {
                val toggledFavoriteWallpaper = p1 as WallpaperEntity
                with(receiver as WallpaperDetailFragment) {
                    // Passes the imageId and the isFavorite value exactly as the entity carries
                    // them, so the view model gets the state the caller supplied rather than one
                    // computed here.
                    viewModel.onFavoriteClick(toggledFavoriteWallpaper.imageId, toggledFavoriteWallpaper.isFavorite)
                }
                return Unit
            }
            3 -> {
                val wallpaper = p1 as WallpaperEntity
                with(receiver as WallpaperDetailFragment) {
                }
                return Unit
            }
            4 -> {
                val wallpaper = p1 as WallpaperEntity
                with(receiver as WallpaperDetailFragment) {
                }
                return Unit
            }
            5 -> {
                val wallpaper = p1 as WallpaperEntity
                with(receiver as WallpaperDetailFragment) {
                }
                return Unit
            }
            6 -> {
                val wallpaper = p1 as WallpaperEntity
                with(receiver as WallpaperDetailFragment) {
                    // Leaves the detail screen by navigating up from the fragment's own
                    // NavController.
                    findNavController().navigateUp()
                }
                return Unit
            }
            7 -> {
                val enabled = p1 as Boolean
                with(receiver as WallpaperDetailFragment) {
                }
                return Unit
            }
            else -> {
                val error = p1 as Throwable

                return Unit
            }
        }
    }
}
