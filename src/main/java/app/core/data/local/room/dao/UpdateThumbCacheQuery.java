/*
 * Room shared statement that sets cachedThumbUri on every wallpapers row with a given imageId;
 * callers bind the URI at index 1 and imageId at index 2.
 */
package app.core.data.local.room.dao;

import alr.core.data.local.room.db.WallpaperDatabase_Impl;

import androidx.room.SharedSQLiteStatement;

public final class UpdateThumbCacheQuery extends SharedSQLiteStatement {
    final WallpaperDaoImpl dao;

    public UpdateThumbCacheQuery(WallpaperDaoImpl dao, WallpaperDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "UPDATE wallpapers SET cachedThumbUri = ? WHERE imageId = ?";
    }
}
