/*
 * Wallpaper screen state; changing a trigger field makes otherwise equal copies compare unequal.
 */
package app.ui.state

import wallpaper.WallpaperEntity

data class OnWallpaperScreen(
    val isAd: Boolean? = null,
    val isAdTrigger: Int = 0,
    val adHash: String? = null,
    val adapterPosition: Int? = null,
    val wallpaper: WallpaperEntity? = null,
    private val wallpaperTrigger: Int = 0,
)
