package app.wallpapers.viewmodel.cache

import alr.core.utils.network.status.NetworkObserver
import androidx.lifecycle.ViewModel
import app.wallpapers.unicorn.view.view_holders.DrawableResultCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import wallpaper.WallpaperEntity

/**
 * A ViewModel that manages the logic for caching wallpaper images.
 */
class CacheViewModel(
    internal val cacheHandler: CacheHandler,
    internal val cacheUtil: CacheUtil,
    private val networkObserver: NetworkObserver,
) : ViewModel() {

    internal var timeoutJob: Job? = null
    internal var workStarted = false
    internal var collectJob: Job? = null

    private val state = cacheHandler.cacheWorkIsDone

    private val log = Logger(false, CacheViewModel::class.java.simpleName)

    init {
        // Wallpapers to cache are observed only when the device starts online.
        if (networkObserver.isOnline) {
            collectJob?.cancel()
            collectJob = viewModelScope.launch {
                ObserveWallpapersCoroutine(this@CacheViewModel).run()
            }
        }
    }

    fun saveBatch(entityList: List<WallpaperEntity>, hasMore: Boolean) {
        cacheUtil.reportCounts(entityList, DrawableResultCallback(this@CacheViewModel, entityList, hasMore))
    }

    fun processBatch(hasMore: Boolean, entityList: List<WallpaperEntity>, batchFromFlow: Int) {
        // Nothing more to page and the flow count covers the list, so caching is finished.
        if (!hasMore && batchFromFlow >= entityList.size) {
            collectJob?.cancel()
            collectJob = null
            cacheHandler.markCacheWorkDone()
            return
        }

        // Entries that already have a cached thumbnail are skipped.
        val imagesToProcess = entityList
            .filter { it.cachedThumbUri == null }

        // Wi-Fi allows 50 downloads per batch, other networks 10.
        val batch = if (networkObserver.isWifi) 50 else 10
        val entityBatch = imagesToProcess.take(batch)

        if (entityBatch.isNotEmpty()) {

            // Skipped once a processImages flow has reached onStart.
            if (!workStarted) {
                viewModelScope.launch(Dispatchers.IO) {
                    StartAndObserveCoroutine(this@CacheViewModel, entityBatch).run()
                }

                timeoutJob?.cancel()
                // The timeout runs alongside the download until onStart cancels it.
                timeoutJob = viewModelScope.launch(Dispatchers.IO) {
                    CacheTimeoutCoroutine(this@CacheViewModel)()
                }
            }
        } else {
            // No uncached entries remain, so the work ends here.
            collectJob?.cancel()
            collectJob = null
            cacheHandler.markCacheWorkDone()
        }
    }

    internal fun cacheWallpapers(entityList: List<WallpaperEntity>) {
        cacheUtil.reportCacheState(CacheUpdateFunction(this@CacheViewModel, entityList))
    }

    /**
     * Called automatically when the ViewModel is cleared.
     * Cancels the collect and timeout jobs.
     */
    override fun onCleared() {
        collectJob?.cancel()
        timeoutJob?.cancel()
    }

    /**
     * Deletes the saved thumbnails that no stored wallpaper points to any more: each save writes a
     * new file, so replaced ones pile up. The files taken before the list is read are the only
     * candidates, and the ones in use stay, so an offline start still shows them.
     */
    suspend fun clearCache() = withContext(Dispatchers.IO) {
        val saved = cacheUtil.context.filesDir.listFiles(PngFileFilter()) ?: return@withContext
        val inUse = cacheHandler.cachedThumbUris()
        saved.filter { it.absolutePath !in inUse }.forEach { it.delete() }
    }

    fun getState(): StateFlow<Boolean> {
        return state
    }

    internal fun markWorkStarted() {
        this.workStarted = true
    }

    /**
     * Starts the cache-work process by either loading wallpapers from the cache handler or
     * marking the cache work as done if the user is offline.
     */
    fun startCacheWork() {
        // Offline, cache work finishes at once; online, stored wallpapers are loaded instead.
        if (!networkObserver.isOnline) {
            cacheHandler.markCacheWorkDone()
        } else {
            viewModelScope.launch { cacheHandler.loadWallpapers() }
        }
    }
}
