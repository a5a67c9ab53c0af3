/*
 * Watches the cache handler's wallpapers-to-cache flow for CacheViewModel, passing a list to
 * cacheWallpapers and then cancelling and clearing the view model's collectJob.
 */
package app.wallpapers.viewmodel.cache

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

@JvmInline
value class ObserveWallpapersCoroutine(private val viewModel: CacheViewModel) {

    suspend fun run() {
        // Equal consecutive lists are dropped, and the conflated buffer keeps only the newest list
        // while the collector is busy.
        viewModel.cacheHandler.wallpapersToCache
            .distinctUntilChanged()
            .buffer(Channel.CONFLATED)
            .collectLatest { batch ->
                viewModel.cacheWallpapers(batch)
                // Observing stops once the first list has been handed over for caching
                viewModel.collectJob?.cancel()
                viewModel.collectJob = null
            }

    }

}
