/*
 * Runs after a timed database insert: forwards the elapsed milliseconds to onComplete, then logs
 * the wallpaper count.
 */
package app.wallpapers.viewmodel.handlers

import wallpaper.WallpaperEntity

class InsertWallpapersCallback(
    val onComplete: (elapsedMs: Long) -> Unit,
    val handler: LocalHandler,
    val wallpapers: Sequence<WallpaperEntity>,
) : Function1<Long, Unit> {
    override fun invoke(elapsedMs: Long) {
        onComplete(elapsedMs)
        // count() walks the whole sequence once more.
        val inserted = wallpapers.count()
        handler.log.d {
            buildString {
                append(
                    "After inserting into db:\ninserted: $inserted"
                )
            }
        }
    }
}
