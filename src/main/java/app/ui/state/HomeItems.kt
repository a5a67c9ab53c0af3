package app.ui.state

import ads.Ads
import wallpaper.WallpaperEntity

/**
 * Represents the data model for the main screen.
 *
 * @param newWallpapers The list of wallpaper items for the adapter.
 * @param wallpaper The specific [WallpaperEntity], if any.
 * @param ads The [Ads] model, if any.
 */
data class HomeItems(val newWallpapers: List<WallpaperEntity>? = null, val wallpaper: WallpaperEntity? = null, val ads: Ads? = null,)
