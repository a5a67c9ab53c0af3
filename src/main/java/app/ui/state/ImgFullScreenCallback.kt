package app.ui.state

import android.view.View
import app.wallpapers.unicorn.view.adapters.UnusedArgCallback
import wallpaper.WallpaperEntity

/**
 * A data class that encapsulates the user interaction callbacks for the
 * full-screen image view, with no-op defaults for any callback that is not
 * explicitly provided.
 */
data class ImgFullScreenCallback(
    /** The callback function to invoke when the user marks or unmarks a wallpaper as a favorite. */
    val onFavorite: (WallpaperEntity) -> Unit = NoOpHandler(3),

    /** The callback function to invoke when the user initiates a share action. */
    val onShare: (WallpaperEntity) -> Unit = NoOpHandler(4),

    /** The callback function to invoke when the user sets the image as wallpaper. */
    val onSetAsWallpaper: (WallpaperEntity, View) -> Unit = UnusedArgCallback(1),

    /** The callback function to invoke when the user taps the image. */
    val onImage: (WallpaperEntity) -> Unit = NoOpHandler(5),

    /** The callback function to invoke when the user requests to download the image. */
    val onDownload: (WallpaperEntity) -> Unit = NoOpHandler(6),

    /** The callback function to invoke when the user presses the back button. */
    val onBackButton: (WallpaperEntity) -> Unit = NoOpHandler(7)

)
