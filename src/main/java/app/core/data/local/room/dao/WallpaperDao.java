package app.core.data.local.room.dao;

import app.core.data.local.room.repository.InsertWallpapers;
import app.core.data.local.room.repository.UpdateFavoriteState;
import app.core.data.local.room.repository.UpdateWallpaperContinuation;

import wallpaper.WallpaperEntity;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Methods that take a continuation last and return Object are Kotlin suspend functions seen from
 * Java.
 */
public interface WallpaperDao {
    Flow<List<WallpaperEntity>> observeWallpapersByCategory(int categoryId);

    /**
     * Single lookups use the string imageId, not the numeric id.
     */
    Flow<WallpaperEntity> observeWallpaper(String imageId);

    WallpaperEntity getWallpaper();

    Object upsertWallpapers(ArrayList<WallpaperEntity> wallpapers, InsertWallpapers $continuation);

    Object updateWallpapers(ArrayList<WallpaperEntity> wallpapers, InsertWallpapers $continuation);

    Object upsertWallpaper(WallpaperEntity wallpaper, UpdateWallpaperContinuation $continuation);

    Object updateFavorite(String imageId, boolean isFavorite, UpdateFavoriteState $continuation);

    Object updateCachedThumb(String imageId, String thumbUri, UpdateCachedThumbContinuation $continuation);
}
