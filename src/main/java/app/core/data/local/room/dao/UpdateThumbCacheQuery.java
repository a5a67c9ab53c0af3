package app.core.data.local.room.dao;

import alr.core.data.local.room.db.WallpaperDatabase_Impl;

import androidx.room.D_2;

public final class UpdateThumbCacheQuery extends D_2 {
    final WallpaperDaoImpl dao;

    public UpdateThumbCacheQuery(WallpaperDaoImpl dao, WallpaperDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String c() {
        // Matches on imageId. An unknown imageId updates zero rows and raises no error.
        return "UPDATE wallpapers SET cachedThumbUri = ? WHERE imageId = ?";
    }
}
