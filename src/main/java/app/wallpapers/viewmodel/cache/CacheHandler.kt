/*
 * Watches the stored wallpapers and publishes an empty list to wallpapersToCache whenever the
 * store becomes empty, so cache consumers learn there is nothing to cache. A completion flag
 * starts false and is only ever set to true, by markCacheWorkDone or by onTimeout. Cached
 * thumbnail URIs are read from and written back to the same repository.
 */
package app.wallpapers.viewmodel.cache

import app.core.custom.extensions.setFlowValue
import app.core.data.local.room.repository.WallpaperRepository
import logging.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import wallpaper.WallpaperEntity

class CacheHandler(private val repository: WallpaperRepository) {
    private val log = Logger(false, CacheHandler::class.java.simpleName)
    /**
     * Replay of one means tryEmit with no collectors still keeps the value, and a later collector
     * receives the last list.
     */
    private val _wallpapersToCache = MutableSharedFlow<List<WallpaperEntity>>(1)
    val wallpapersToCache = _wallpapersToCache.asSharedFlow()
    val mutableWallpapersToCache get() = _wallpapersToCache

    private val _cacheWorkIsDone = MutableStateFlow<Boolean>(false)
    val cacheWorkIsDone: StateFlow<Boolean> = _cacheWorkIsDone.asStateFlow()

    suspend fun fetchWallpapersToCache() {
       log.i()
       // Runs for as long as rawEntity emits. distinctUntilChanged means only a change into the
       // empty state emits, and the conflated buffer lets a slow collector skip stale states. For
       // example, [a], [], [], [b], [] produces two empty lists.
       repository.rawEntity
          .mapLatest {
              it.isEmpty()
          }
           .distinctUntilChanged()
           .buffer(-1)
           .collect { isEmpty ->
              if (isEmpty == true) {
                  _wallpapersToCache.tryEmit(emptyList())
              }
           }
    }

    fun markCacheWorkDone() {
        log.i()
        _cacheWorkIsDone.setFlowValue(true)
    }

    /** The thumbnail files that the stored wallpapers point to. */
    suspend fun cachedThumbUris() = repository.rawEntity.first().mapNotNull { it.cachedThumbUri }.toSet()

    suspend fun saveWallpaper(imageId: String, uri: String) {
        repository.updateCachedThumbUri(imageId, uri)
    }

    /**
     * Hands the stored wallpapers to the cache, without the app-bar "header" images.
     */
    suspend fun loadWallpapers() {
        // Suspends for as long as rawEntity keeps emitting, handing each list to
        // HeaderFilterCollector along with this handler.
        repository.rawEntity.collect(HeaderFilterCollector(this))
    }

    /**
     * The cache work didn't start in time: it ends here, so nothing waits for it.
     */
    fun onTimeout() = markCacheWorkDone()
}
