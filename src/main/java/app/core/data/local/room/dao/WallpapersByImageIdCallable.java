/*
 * Maps the rows of the Room query it is given into WallpaperEntity objects, the same way
 * WallpaperListCallable does. call resolves the 17 column indexes by name, then for each row
 * decodes nullable id and URIs, parses the JSON tag and category text and turns integer flags into
 * booleans. Whatever filtering the query applies lives in the statement, not here. finalize
 * releases the statement when this object is collected.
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

public final class WallpapersByImageIdCallable implements Callable {
    final WallpaperDaoImpl dao;
    /**
     * Released only in finalize, so it stays bound and reusable for repeated call invocations.
     */
    final RoomSQLiteQuery statement;

    public WallpapersByImageIdCallable(WallpaperDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The query runs on the DAO's database before the try, so nothing needs closing if it
        // fails.
        Cursor cursor = DBUtil.query(WallpaperDaoImpl.getDb(dao), statement, false, null);
        try {
            // Each lookup throws if the result lacks that column; looking up by name lets the
            // SELECT list columns in any order.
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
            // Presized to the row count; zero rows yields an empty list.
            ArrayList<WallpaperEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Integer id;
                // A NULL id becomes a null Integer rather than the value getInt gives for NULL.
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getInt(idIndex);
                }
                String imageId = cursor.getString(imageIdIndex);
                String fileName = cursor.getString(fileNameIndex);
                String tagsJson = cursor.getString(tagsListIndex);
                WallpaperDaoImpl.getConverters(dao).getClass();
                // Parses the JSON text written by the insert and update adapters back into a list.
                List tagsList = Converters.jsonToList(tagsJson);
                String categoryListJson = cursor.getString(categoryListIndex);
                WallpaperDaoImpl.getConverters(dao).getClass();
                List categoryList = Converters.jsonToList(categoryListJson);
                long uploadedDate = cursor.getLong(uploadedDateIndex);
                String thumbUrl = cursor.getString(thumbUrlIndex);
                String lowerResUrl = cursor.getString(lowerResUrlIndex);
                String mediumResUrl = cursor.getString(mediumResUrlIndex);
                String highResUrl = cursor.getString(highResUrlIndex);
                String highestResUrl = cursor.getString(highestResUrlIndex);
                String originalResUrl = cursor.getString(originalResUrlIndex);
                String cachedThumbUri;
                // NULL is checked only for the three URI columns.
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
                // Non-zero means true, so 0 gives false and both 1 and 2 give true.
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
                // Argument order must match the entity constructor; neighboring URL strings share
                // a type, so a swap would not be caught at compile time.
                list.add(new WallpaperEntity(id, imageId, fileName, tagsList, categoryList, uploadedDate, thumbUrl, lowerResUrl, mediumResUrl, highResUrl, highestResUrl, originalResUrl, cachedThumbUri, downloadedUri, cachedFullUri, isFavorite, isAds));
            }
            return list;
        } finally {
            // Runs in finally, so the cursor is closed even when a row fails to map.
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        // Returns the query to Room's shared pool; since this runs only at garbage collection, the
        // statement outlives every call.
        statement.release();
    }
}
