/*
 * Pairs an optional wallpaper with optional ads; either or both may be null.
 */
package app.ui.state

import ads.Ads
import wallpaper.WallpaperEntity

data class WallpaperWithAds(
    val wallpaper: WallpaperEntity?,
    val ads : Ads?
)
