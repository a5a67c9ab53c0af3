/*
 * Holds wallpaper rows from a DAO as state flows and derives the favorites, gallery and app-bar
 * lists from them by filtering on the IO dispatcher. Writes and reloads switch to the IO
 * dispatcher, then hand the work to small helper objects that are built with this repository and
 * called at once. The current item is found by matching the current image id against the stored
 * list. That match is computed again only when refreshCurrentItem runs.
 */
package app.core.data.local.room.repository

import app.core.data.local.room.dao.WallpaperDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import logging.Logger
import wallpaper.WallpaperEntity

/**
 * Members marked internal expose the mutable state and the DAO to same-module code, such as the
 * helper objects built with this repository.
 */
class WallpaperRepository(
    internal val dao: WallpaperDao,
    private val ioDispatcher: CoroutineDispatcher
){
    // Logging helpers
    internal val log = Logger(false, WallpaperRepository::class.java.simpleName)
    internal val logger get() = log

  // Per-session seed passed to the raw entity query
    internal val sessionSeed = System.currentTimeMillis().toInt()
    private val _currentImageId = MutableStateFlow("")
    internal val currentImageIdState get() = _currentImageId
    private val _currentItem = MutableStateFlow<WallpaperEntity?>(null)

    /**
     * A null list means nothing has been loaded yet and emits nothing, while an empty list emits
     * an empty result.
     */
    private fun wallpapersByImageId(
        imageId: String
    ): Flow<List<WallpaperEntity>> =
        wallpapers
            .mapNotNull { list ->
                list?.filter { it.imageId == imageId }
            }
            .flowOn(ioDispatcher)

    val currentItem: StateFlow<WallpaperEntity?> = _currentItem.asStateFlow()

    private val _wallpapers = MutableStateFlow<List<WallpaperEntity>?>(null)
    internal val wallpapersState get() = _wallpapers
    val wallpapers: StateFlow<List<WallpaperEntity>?> = _wallpapers.asStateFlow()
    /**
     * Properties initialize in declaration order, so sessionSeed must stay declared above this
     * query.
     */
    val rawEntity = dao.rawEntitiesBySeed(sessionSeed)
    private val _rawEntitySession = MutableStateFlow<List<WallpaperEntity>?>(null)
    internal val rawEntitySession get() = _rawEntitySession

    /**
     * This matches the name "header" exactly, ignoring case, so "Header" passes but "header_2"
     * does not; getRandomWallpaper instead excludes every name that starts with header.
     */
    val appBarBgItems: Flow<List<WallpaperEntity>> =_rawEntitySession
        .mapNotNull { list -> list?.filter { it.fileName.equals("header", ignoreCase = true) } }
        .flowOn(ioDispatcher)

    val favorites: Flow<List<WallpaperEntity>> = wallpapers
        .mapNotNull { list -> list?.filter { it.isFavorite} }
        .flowOn(ioDispatcher)

    /**
     * Sorted newest first by uploadedDate; compareValues ranks null below any value, so rows
     * without a date come last.
     */
    val myGallery: Flow<List<WallpaperEntity>> = wallpapers
        .mapNotNull { list ->
            list
                ?.filter{ it.downloadedUri != null }
                ?.sortedWith(Comparator { o1, o2 ->
                    compareValues(o2.uploadedDate, o1.uploadedDate)
                })
        }
        .flowOn(ioDispatcher)

    private val _randomWallpaper = MutableStateFlow<WallpaperEntity?>(null)
    /**
     * Errors are logged and swallowed, so the flow completes without emitting rather than failing
     * the collector.
     */
    fun fetchByImageId(imageId: String): Flow<List<WallpaperEntity>?> {
        return dao.getByImageId(imageId)
            .onEach { log.d { "Fetched wallpaper with id=$imageId" } }
            .catch { log.e(it) { "Error fetching wallpaper with id=$imageId" } }
            .flowOn(ioDispatcher)
    }


    /**
     * Each call reads the DAO again and replaces the shared value, so earlier callers holding the
     * returned flow see the new pick too. The app-bar "header" rows are drawn again: they are no
     * wallpapers and never reach the visible list.
     */
    fun getRandomWallpaper(): StateFlow<WallpaperEntity?> {
        // At most 100 DAO reads are made, and the sequence ends early at the first null. If no
        // draw passes the filter, the stored value becomes null.
        _randomWallpaper.value = generateSequence { dao.getRandomWallpaper() }.take(100)
            .firstOrNull { !it.fileName.startsWith("header", ignoreCase = true) }
        return _randomWallpaper.asStateFlow()
    }

    /**
     * The timing includes the dispatcher switch. If the insert throws, onTimed is never called.
     */
    suspend fun loadTimed(content: Sequence<WallpaperEntity>, onTimed: (Long) -> Unit) {
        val start = System.currentTimeMillis()
        withContext(ioDispatcher) {
            insertWallpapers(content)
        }
        val elapsed = System.currentTimeMillis() - start
        log.d { "insertWallpapers took $elapsed ms" }
        onTimed(elapsed)
    }

    suspend fun refreshAll() {
        withContext(ioDispatcher) {
            collectRawEntities()
        }
    }

    suspend fun updateCachedThumbUri(
        imageId: String,
        cachedThumbUri: String
    ) {
        withContext(ioDispatcher) {
            dao.updateCachedThumbUri(
                imageId = imageId,
                cachedThumbUri = cachedThumbUri
            )
        }
    }

    /**
     * The id is stored before the lookup because refreshCurrentItem's defaults read it; an id
     * missing from the list sets the current item to null.
     */
    fun setCurrentImageId(
        imageId: String
    ) {
        _currentImageId.value = imageId
        refreshCurrentItem(imageId = imageId)
    }

     suspend fun setFavorite(imageId: String, favorite: Boolean) {
        withContext(ioDispatcher) {
            updateFavoriteState(imageId, favorite)
        }
    }

    internal suspend fun updateItem(item: WallpaperEntity) {
        withContext(ioDispatcher) {
            dao.upsertWallpaper(item)
        }
    }

    private suspend fun insertWallpapers(content: Sequence<WallpaperEntity>) = InsertWallpapers(content, this)()

    private suspend fun collectRawEntities() = CollectRawEntities(this)()

    private suspend fun updateFavoriteState(imageId: String, favorite: Boolean) = UpdateFavoriteState(this, imageId, favorite)()

    /**
     * Note the argument order: this method takes downloadedUri first, but the constructor receives
     * imageId first.
     */
    private suspend fun updateOfflineGallery(downloadedUri: String, imageId: String) = UpdateOfflineGallery(this, imageId, downloadedUri)()

    /**
     * Not suspending, because it only wraps a flow that has not yet been collected.
     */
    internal fun getEntityByImageId(imageId: String) = ImageIdMapper(fetchByImageId(imageId), imageId)

    suspend fun updateWallpaper(imageId: String, downloadedUri: String) {
        withContext(ioDispatcher) {
            updateOfflineGallery(downloadedUri, imageId)
        }
    }

    /**
     * The defaults read the state at call time; after a load, pass the new list so the match uses
     * it.
     */
    internal fun refreshCurrentItem(
        list: List<WallpaperEntity>? = _wallpapers.value,
        imageId: String? = _currentImageId.value
    ) {
        // If several rows share an imageId, the first one wins.
        _currentItem.value = list?.firstOrNull { it.imageId == imageId }
    }
}
