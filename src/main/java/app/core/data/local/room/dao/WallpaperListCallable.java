/*
 * Runs a prepared Room query and turns each result row into a WallpaperEntity. call resolves every
 * column index by name once, walks the cursor, decodes the JSON list columns and nullable URIs,
 * converts integer flags to booleans and returns the collected list. finalize hands the query back
 * to Room when this object is collected.
 */
package app.core.data.local.room.dao;

import alr.core.data.local.room.db.Converters;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import wallpaper.WallpaperEntity;

public final class WallpaperListCallable implements Callable {
    final WallpaperDaoImpl dao;
    /**
     * Owned by this callable and released only in finalize, so call can run more than once against
     * it.
     */
    final RoomSQLiteQuery statement;

    public WallpaperListCallable(WallpaperDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The cursor is opened outside the try, so a failing query leaves nothing to close.
        Cursor cursor = DBUtil.query(WallpaperDaoImpl.getDb(dao), statement, false, null);
        try {
            // Indexes are looked up by name, so the query may list columns in any order, but a
            // lookup fails if any of these 17 columns is absent.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int tagsListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagsList");
            int categoryListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryList");
            int uploadedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadedDate");
            int thumbUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
            int lowerResUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowerResUrl");
            int mediumResUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediumResUrl");
            int highResUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highResUrl");
            int highestResUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highestResUrl");
            int originalResUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalResUrl");
            int cachedThumbUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachedThumbUri");
            int downloadedUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedUri");
            int cachedFullUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachedFullUri");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAds");
            // Sized to the row count, so adding every row never grows it; an empty result returns
            // an empty list rather than null.
            ArrayList<WallpaperEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Integer id;
                List tagsList;
                List categoryList;
                // A NULL id column gives a null id instead of whatever getInt returns for NULL.
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getInt(idIndex);
                }
                String imageId = cursor.getString(imageIdIndex);
                String fileName = cursor.getString(fileNameIndex);
                String tagsJson = cursor.getString(tagsListIndex);
                WallpaperDaoImpl.getConverters(dao).getClass();
                // Decodes the JSON text the insert and update adapters wrote back into a list.
                tagsList = Converters.jsonToList(tagsJson);

                String categoryListJson = cursor.getString(categoryListIndex);
                WallpaperDaoImpl.getConverters(dao).getClass();
                categoryList = Converters.jsonToList(categoryListJson);
                long uploadedDate = cursor.getLong(uploadedDateIndex);
                String thumbUrl = cursor.getString(thumbUrlIndex);
                String lowerResUrl = cursor.getString(lowerResUrlIndex);
                String mediumResUrl = cursor.getString(mediumResUrlIndex);
                String highResUrl = cursor.getString(highResUrlIndex);
                String highestResUrl = cursor.getString(highestResUrlIndex);
                String originalResUrl = cursor.getString(originalResUrlIndex);
                String cachedThumbUri;
                // Only the three URI columns are checked for NULL; the other text columns are read
                // as they are.
                if (cursor.isNull(cachedThumbUriIndex)) {
                    cachedThumbUri = null;
                } else {
                    cachedThumbUri = cursor.getString(cachedThumbUriIndex);
                }
                String downloadedUri;
                if (cursor.isNull(downloadedUriIndex)) {
                    downloadedUri = null;
                } else {
                    downloadedUri = cursor.getString(downloadedUriIndex);
                }
                String cachedFullUri;
                if (cursor.isNull(cachedFullUriIndex)) {
                    cachedFullUri = null;
                } else {
                    cachedFullUri = cursor.getString(cachedFullUriIndex);
                }
                boolean isFavorite;
                // Any non-zero value counts as true: 1 gives true, 0 gives false, and a stored 2
                // would also give true.
                if (cursor.getInt(isFavoriteIndex) != 0) {
                    isFavorite = true;
                } else {
                    isFavorite = false;
                }
                boolean isAds;
                if (cursor.getInt(isAdsIndex) != 0) {
                    isAds = true;
                } else {
                    isAds = false;
                }
                // Arguments follow the constructor's field order; swapping two of the same-typed
                // URL strings would still compile but mix up fields.
                list.add(new WallpaperEntity(id, imageId, fileName, tagsList, categoryList, uploadedDate, thumbUrl, lowerResUrl, mediumResUrl, highResUrl, highestResUrl, originalResUrl, cachedThumbUri, downloadedUri, cachedFullUri, isFavorite, isAds));
            }
            return list;
        } finally {
            // Runs in finally, so an exception anywhere in the mapping still closes the cursor.
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        // Hands the query back to Room's shared pool; this happens only when the garbage collector
        // finalizes this object, not after each call.
        statement.release();
    }
}
