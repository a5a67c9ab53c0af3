package app.wallpapers.unicorn.view.wallpaper

import wallpaper.WallpaperEntity

/**
 * Body of the download-click coroutine: starts the wallpaper download, then cancels and clears the download job.
 */
class DownloadClickContinuation(
    private val fragment: WallpaperDetailFragment,
    private val entity: WallpaperEntity
) {
    suspend fun invokeSuspend() {
        fragment.viewModel.startDownload(entity.originalResUrl, entity.imageId)
        // The job is cancelled only after the download call has returned, and it is then cleared
        // so a later click can start a new download.
        fragment.downloadJob?.cancel(null)
        fragment.clearDownloadJob()
    }
}
