package app.core.data.local.room.dao

import kotlinx.coroutines.flow.Flow
import wallpaper.WallpaperEntity

/**
 * Single lookups use the string imageId, not the numeric id. The suspend functions are seen from
 * Java as methods that take a continuation last and return Object.
 */
interface WallpaperDao {
    fun rawEntitiesBySeed(seed: Int): Flow<List<WallpaperEntity>>

    /**
     * Returns a list, so an imageId with no row gives an empty list, not null.
     */
    fun getByImageId(imageId: String): Flow<List<WallpaperEntity>>

    /**
     * This is not a suspend function, so it blocks the calling thread until it returns. Null means
     * no row.
     */
    fun getRandomWallpaper(): WallpaperEntity?

    suspend fun insertAll(wallpapers: List<WallpaperEntity>)

    suspend fun existingImageIds(imageIds: List<String>): List<String>

    suspend fun upsertWallpaper(wallpaper: WallpaperEntity)

    suspend fun updateFavorite(imageId: String, isFavorite: Boolean)

    suspend fun updateCachedThumbUri(imageId: String, cachedThumbUri: String)
}
