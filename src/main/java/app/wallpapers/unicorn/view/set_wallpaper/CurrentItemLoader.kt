/*
 * Starts loading a wallpaper item's image. The shared view model's mode picks the thumbnail or the
 * full-resolution URL, Coil and Glide each fetch that URL, and then the click listeners are bound.
 */
package app.wallpapers.unicorn.view.set_wallpaper

import coil.Coil
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import wallpaper.WallpaperEntity

internal fun SetWallpaperFragment.loadCurrentItem(item: WallpaperEntity) {
    log("loadCurrentItem: ${item.id}")
    val url = if (sharedViewModel.isThumbMode()) item.cachedThumbUri else item.originalResUrl

    // A null URL is reported to the view model, and then no request is made and no click listener
    // is bound.
    if (url == null) {
        log("Kein Previewwallpaper vorhanden")
        sharedViewModel.onNoUrl()
        return
    }

    Coil.imageLoader(requireContext()).enqueue(
        ImageRequest.Builder(requireContext())
            .data(url)
            .target(WallpaperImageTarget(this))
            .listener(ImageRequestListener(this))
            .build()
    )
    Glide.with(this)
        .asBitmap()
        .load(url)
        .into(WallpaperBitmapCallback(this))

    bindClickListeners()

}
