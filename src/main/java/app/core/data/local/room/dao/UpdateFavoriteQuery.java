/*
 * Room shared statement that sets the favorite flag on every wallpapers row with a given imageId;
 * callers bind isFavorite at index 1 and imageId at index 2.
 */
package app.core.data.local.room.dao;

import alr.core.data.local.room.db.WallpaperDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

public final class UpdateFavoriteQuery extends SharedSQLiteStatement {
    final WallpaperDaoImpl dao;

    public UpdateFavoriteQuery(WallpaperDaoImpl dao, WallpaperDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "UPDATE wallpapers SET isFavorite = ? WHERE imageId = ?";
    }
}
