/*
 * A wallpaper callback whose invoke does nothing, used as a default handler.
 */
package app.ui.state

import wallpaper.WallpaperEntity

class NoOpHandler(private val index: Int) : (WallpaperEntity) -> Unit {
    override fun invoke(wallpaper: WallpaperEntity) {
        // No-op
    }
}
