/*
 * Holds the item callbacks for wallpaper actions; each one defaults to a handler that ignores its
 * arguments.
 */
package app.ui.state

import android.view.View
import wallpaper.WallpaperEntity

data class AdapterCallback(
    val onFavorite: (WallpaperEntity) -> Unit = NoOpHandler(0),
    val onShare: (WallpaperEntity) -> Unit = NoOpHandler(1),
    val onSetAsWallpaper: (WallpaperEntity) -> Unit = NoOpHandler(2),
    val onImage: (WallpaperEntity, View, String) -> Unit =
        { _, _, _ -> }
)
