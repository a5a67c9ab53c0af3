package app.wallpapers.unicorn.view.wallpaper

import android.view.View
import wallpaper.WallpaperEntity

/**
 * Function reference that forwards an item click to the fragment.
 */
class ItemClickReference(
    private val fragment: WallpaperDetailFragment
) : Function2<WallpaperEntity, View, Unit> {
    /**
     * Both arguments go unchanged to navigateToDetail.
     */
    override fun invoke(entity: WallpaperEntity, view: View) {
        fragment.navigateToDetail(entity, view)
    }
}
