package app.wallpapers.unicorn.view.wallpaper

import kotlinx.coroutines.delay

/**
 * Body of the share-click coroutine: debounces, shares the image URL, then cancels and clears the share job.
 */
class ShareClickContinuation(
    private val fragment: WallpaperDetailFragment,
    private val imageUrl: String
) {
    suspend fun invokeSuspend() {
        // Waits 600 ms before sharing, so cancelling the job within that window drops the share.
        delay(600L)
        fragment.shareUtil?.shareImage(imageUrl)
        fragment.shareJob?.cancel(null)
        fragment.clearShareJob()
    }
}
