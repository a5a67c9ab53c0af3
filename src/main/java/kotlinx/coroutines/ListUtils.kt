package kotlinx.coroutines

import app.ui.state.WallpaperWithAds
import wallpaper.WallpaperEntity

/**
 * Turns wallpapers into the items of the lists that show them.
 */
object ListUtils {
    /** One item a wallpaper, no ads. */
    fun toList(wallpapers: List<WallpaperEntity>): List<WallpaperWithAds> =
        wallpapers.map { WallpaperWithAds(it, null) }

    /** One item a wallpaper, with an ad slot after every [every]th one. */
    fun withAdSlots(every: Int, wallpapers: List<WallpaperEntity>): List<WallpaperWithAds> =
        wallpapers.flatMapIndexed { index, wallpaper ->
            if ((index + 1) % every == 0) listOf(WallpaperWithAds(wallpaper, null), WallpaperWithAds(null, ads.Ads()))
            else listOf(WallpaperWithAds(wallpaper, null))
        }
}
