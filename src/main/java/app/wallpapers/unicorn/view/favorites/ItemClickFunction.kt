package app.wallpapers.unicorn.view.favorites

import android.view.View
import app.wallpapers.unicorn.view.home.HomeFragmentBase
import wallpaper.WallpaperEntity

/**
 * A grid's item click (fromHeader, wallpaper, clicked view, transition name): opens the wallpaper.
 */
class ItemClickFunction(private val fragment: HomeFragmentBase) : (Boolean, WallpaperEntity, View, String) -> Unit {
    /**
     * Passes all four arguments through unchanged and in the same order to openItemDetail.
     */
    override fun invoke(fromHeader: Boolean, item: WallpaperEntity, view: View, transName: String) =
        fragment.openItemDetail(fromHeader, item, view, transName)
}
