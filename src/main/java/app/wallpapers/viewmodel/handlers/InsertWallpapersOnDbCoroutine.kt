/*
 * Inserts a wallpaper sequence through the repository's loadTimed, with an
 * InsertWallpapersCallback that forwards the timing to onComplete.
 */
package app.wallpapers.viewmodel.handlers

import wallpaper.WallpaperEntity

class InsertWallpapersOnDbCoroutine(
    private val localHandler: LocalHandler,
    private val wallpapers: Sequence<WallpaperEntity>,
    private val onComplete: (elapsedMs: Long) -> Unit,
) {
    suspend operator fun invoke() = with(localHandler) {
        // The same sequence goes to both the repository and the callback.
        repository.loadTimed(
            content = wallpapers,
            onTimed = InsertWallpapersCallback(
                onComplete = onComplete,
                handler = localHandler,
                wallpapers = wallpapers,
            ),
        )
    }
}
