package app.wallpapers.viewmodel.handlers

import app.core.data.local.room.repository.WallpaperRepository
import logging.Logger
import wallpaper.WallpaperEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Local stuff from database
 */
class LocalHandler(internal val repository: WallpaperRepository) {

    internal val log = Logger(false, LocalHandler::class.java.simpleName)

    /**
     * A hot flow containing the current wallpaper in the database
     */
    val current: StateFlow<WallpaperEntity?> = repository.currentItem

    /**
     * Set to true once the database work is done.
     */
    private val _dbWorkDone: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    /**
     * A read-only view, so only markDbWorkDone can change the flag.
     */
    val dbWorkDone: StateFlow<Boolean> = _dbWorkDone.asStateFlow()

    /**
     * Refreshes all wallpapers through the repository
     */
    suspend fun runRequest() {
        repository.refreshAll()
    }

    /**
     * Inserts the new [wallpapers] into the database, then calls [onComplete] with the time it took
     */
    suspend fun insertRemoteToDb(wallpapers: Sequence<WallpaperEntity>, onComplete: (Long) -> Unit) =
        InsertWallpapersOnDbCoroutine(this, wallpapers, onComplete)()

    /**
     * Sets the [_dbWorkDone] flag to true
     */
    fun markDbWorkDone() {
        // Only ever set to true; nothing here resets it, so dbWorkDone never returns to false.
        _dbWorkDone.value = true
    }

    /**
     * Sets the image of [entity] as the current one
     */
    fun setCurrentWallpaper(entity: WallpaperEntity) {
        // Records the entity's imageId as the current image through the repository.
        repository.setCurrentImageId(
            imageId = entity.imageId,
        )
    }

}
