/*
 * Runs cacheUtil.processImages over one batch of wallpapers and stores each successful download's
 * local URI through the cache handler. Starting the flow marks the view model's work as started,
 * so processBatch launches no second run, and cancels its timeout job. Completion, normal or
 * failed, marks the cache work done.
 */
package app.wallpapers.viewmodel.cache

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.ui.state.DownloadState
import wallpaper.WallpaperEntity

class StartAndObserveCoroutine(
    private val viewModel: CacheViewModel,
    private val entityList: List<WallpaperEntity>
) {


    suspend fun run() {
        viewModel.cacheUtil.processImages(entityList)
            .onStart {
                viewModel.markWorkStarted(); viewModel.timeoutJob?.cancel()
            }
            .onCompletion {
                viewModel.cacheHandler.markCacheWorkDone()
            }
            .collect { state ->
                when (state) {
                    // Started and Error states are ignored; only Success saves a thumbnail URI.
                    DownloadState.Started -> Unit
                    is DownloadState.Error -> Unit
                    is DownloadState.Success -> {
                        viewModel.cacheHandler.saveWallpaper(
                            imageId = state.imageId,
                            uri = state.localUri
                        )
                    }
                }
            }
    }
}
