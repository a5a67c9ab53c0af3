/*
 * Overwrites every column of one wallpapers row from a WallpaperEntity, locating the row by id.
 * bind fills the same 17 values in the same order as WallpaperInsertAdapter, then binds the id
 * again as the 18th placeholder for the WHERE clause.
 */
package app.core.data.local.room.dao;

import alr.core.data.local.room.db.Converters;
import alr.core.data.local.room.db.WallpaperDatabase_Impl;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import wallpaper.WallpaperEntity;

import java.util.List;

public final class WallpaperUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    final WallpaperDaoImpl dao;

    public WallpaperUpdateAdapter(WallpaperDaoImpl dao, WallpaperDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation stop this statement, undo its change and raise an
        // error; id is both set and matched, so the found row keeps its id.
        return "UPDATE OR ABORT `wallpapers` SET `id` = ?,`imageId` = ?,`fileName` = ?,`tagsList` = ?,`categoryList` = ?,`uploadedDate` = ?,`thumbUrl` = ?,`lowerResUrl` = ?,`mediumResUrl` = ?,`highResUrl` = ?,`highestResUrl` = ?,`originalResUrl` = ?,`cachedThumbUri` = ?,`downloadedUri` = ?,`cachedFullUri` = ?,`isFavorite` = ?,`isAds` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        WallpaperEntity wallpaperEntity = (WallpaperEntity) entity;
        // Null check avoids unboxing a null id into bindLong, which would throw
        // NullPointerException.
        if (wallpaperEntity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, wallpaperEntity.getId());
        }

        // Indexes 2, 3 and 6 to 12 are bound with no null check, so those values must be present.
        statement.bindString(2, wallpaperEntity.getImageId());
        statement.bindString(3, wallpaperEntity.getFileName());
        Converters converters = WallpaperDaoImpl.getConverters(dao);
        List<String> tags = wallpaperEntity.getTagsList();
        converters.getClass();
        // Lists are stored as JSON text, the same encoding the insert adapter writes and the list
        // callables decode.
        statement.bindString(4, Converters.listToJson(tags));
        Converters converters1 = WallpaperDaoImpl.getConverters(dao);
        List<String> categories = wallpaperEntity.getCategoryList();
        converters1.getClass();
        statement.bindString(5, Converters.listToJson(categories));
        statement.bindLong(6, wallpaperEntity.getUploadedDate());
        statement.bindString(7, wallpaperEntity.getThumbUrl());
        statement.bindString(8, wallpaperEntity.getLowerResUrl());
        statement.bindString(9, wallpaperEntity.getMediumResUrl());
        statement.bindString(10, wallpaperEntity.getHighResUrl());
        statement.bindString(11, wallpaperEntity.getHighestResUrl());
        statement.bindString(12, wallpaperEntity.getOriginalResUrl());

        // Only the URI columns at 13, 14 and 15 accept NULL.
        if (wallpaperEntity.getCachedThumbUri() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, wallpaperEntity.getCachedThumbUri());
        }

        if (wallpaperEntity.getDownloadedUri() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, wallpaperEntity.getDownloadedUri());
        }

        if (wallpaperEntity.getCachedFullUri() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, wallpaperEntity.getCachedFullUri());
        }

        // true binds 1 and false binds 0, matching the insert adapter.
        long flag = wallpaperEntity.isFavorite() ? 1L : 0L;
        statement.bindLong(16, flag);
        flag = wallpaperEntity.isAds() ? 1L : 0L;
        statement.bindLong(17, flag);
        // WHERE `id` = ?
        if (wallpaperEntity.getId() == null) {
            // A null id binds NULL, and id = NULL is never true in SQL, so an entity without an id
            // updates no row.
            statement.bindNull(18);
        } else {
            // Must carry the same id as index 1, or the matched row would have its id changed to
            // the value at index 1.
            statement.bindLong(18, wallpaperEntity.getId());
        }
    }
}
