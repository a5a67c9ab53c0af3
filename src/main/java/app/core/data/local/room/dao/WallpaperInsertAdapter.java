/*
 * Writes a WallpaperEntity into the wallpapers table through Room. createQuery supplies the insert
 * statement and bind fills its 17 placeholders from the entity, storing both string lists as JSON
 * text and both flags as 1 or 0, the encodings the list callables decode when reading rows back.
 */
package app.core.data.local.room.dao;

import alr.core.data.local.room.db.Converters;
import alr.core.data.local.room.db.WallpaperDatabase_Impl;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import wallpaper.WallpaperEntity;

import java.util.List;

public final class WallpaperInsertAdapter extends EntityInsertionAdapter {

    final WallpaperDaoImpl dao;

    public WallpaperInsertAdapter(WallpaperDaoImpl dao, WallpaperDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    /**
     * OR REPLACE makes a row that clashes with an existing one on a unique or primary key replace
     * that row instead of failing the insert.
     */
    @Override
    public final String createQuery() {
        // The column order here fixes bind indexes 1 to 17 in bind. Both must change together.
        return "INSERT OR REPLACE INTO `wallpapers` (`id`,`imageId`,`fileName`,`tagsList`,`categoryList`,`uploadedDate`,`thumbUrl`,`lowerResUrl`,`mediumResUrl`,`highResUrl`,`highestResUrl`,`originalResUrl`,`cachedThumbUri`,`downloadedUri`,`cachedFullUri`,`isFavorite`,`isAds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        WallpaperEntity wallpaperEntity = (WallpaperEntity) entity;

        // The id is boxed, so passing a null one to bindLong would throw NullPointerException on
        // unboxing; a null id binds SQL NULL instead.
        if (wallpaperEntity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, wallpaperEntity.getId());
        }

        // Columns 2, 3 and 6 to 12 get no null check, so those entity values must be present.
        statement.bindString(2, wallpaperEntity.getImageId());
        statement.bindString(3, wallpaperEntity.getFileName());

        Converters converters = WallpaperDaoImpl.getConverters(dao);
        List<String> tags = wallpaperEntity.getTagsList();
        converters.getClass();
        // Stored as JSON text; the list callables turn it back into a list with
        // Converters.jsonToList.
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

        // The three URI columns are the only nullable strings; each null binds SQL NULL at its own
        // index, 13, 14 or 15.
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

        // Flags are stored as integers: true binds 1 and false binds 0, and readers take any
        // non-zero value as true.
        long flag = wallpaperEntity.isFavorite() ? 1L : 0L;
        statement.bindLong(16, flag);
        flag = wallpaperEntity.isAds() ? 1L : 0L;
        statement.bindLong(17, flag);
    }
}
