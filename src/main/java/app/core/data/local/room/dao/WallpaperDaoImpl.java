/*
 * Implements the wallpaper DAO over Room. Suspend writes wrap small Callable objects that
 * CoroutinesRoom.execute runs against the database. List reads return Flows from
 * CoroutinesRoom.createFlow that query again whenever the wallpapers table changes, and one random
 * read runs synchronously on the caller's thread. The constructor builds the insert and update
 * adapters and two shared update statements once. The Callable classes reach these and the
 * database through the static getters, because they are separate classes and cannot see the
 * private fields.
 */
package app.core.data.local.room.dao;

import alr.core.data.local.room.db.Converters;
import alr.core.data.local.room.db.WallpaperDatabase_Impl;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import wallpaper.WallpaperEntity;

public final class WallpaperDaoImpl implements WallpaperDao {
    /**
     * The row mapping in getRandomWallpaper calls jsonToList through the class, not through this
     * field.
     */
    private final Converters converters = Converters.INSTANCE;
    private final RoomDatabase db;
    private final EntityInsertionAdapter<WallpaperEntity> insertionAdapterOfWallpaperEntity;
    private final EntityDeletionOrUpdateAdapter<WallpaperEntity> updateAdapterOfWallpaperEntity;
    private final SharedSQLiteStatement preparedStmtOfUpdateCachedThumbUri;
    private final SharedSQLiteStatement preparedStmtOfUpdateFavoriteState;

    public WallpaperDaoImpl(WallpaperDatabase_Impl database) {
        this.db = database;
        this.insertionAdapterOfWallpaperEntity = new WallpaperInsertAdapter(this, database);
        this.updateAdapterOfWallpaperEntity = new WallpaperUpdateAdapter(this, database);
        this.preparedStmtOfUpdateCachedThumbUri = new UpdateThumbCacheQuery(this, database);
        this.preparedStmtOfUpdateFavoriteState = new UpdateFavoriteQuery(this, database);
    }

    /**
     * These static getters let the Callable and adapter classes in this package read the private
     * fields; they hand out the live objects held by this DAO.
     */
    public static Converters getConverters(WallpaperDaoImpl dao) {
        return dao.converters;
    }

    public static RoomDatabase getDb(WallpaperDaoImpl dao) {
        return dao.db;
    }

    public static EntityInsertionAdapter<WallpaperEntity> getInsertionAdapterOfWallpaperEntity(WallpaperDaoImpl dao) {
        return dao.insertionAdapterOfWallpaperEntity;
    }

    public static SharedSQLiteStatement getUpdateCachedThumbUriStatement(WallpaperDaoImpl dao) {
        return dao.preparedStmtOfUpdateCachedThumbUri;
    }

    public static SharedSQLiteStatement getUpdateFavoriteStatement(WallpaperDaoImpl dao) {
        return dao.preparedStmtOfUpdateFavoriteState;
    }

    public static EntityDeletionOrUpdateAdapter<WallpaperEntity> getUpdateAdapterOfWallpaperEntity(WallpaperDaoImpl dao) {
        return dao.updateAdapterOfWallpaperEntity;
    }

    @Override
    public final Object updateFavorite(String imageId, boolean isFavorite, Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable on its transaction executor; the callable
        // still begins and ends its own transaction inside.
        return CoroutinesRoom.execute(
                this.db,
                true,
                new UpdateFavoriteStateCallable(this, isFavorite, imageId),
                continuation
        );
    }

    @Override
    public final Object updateCachedThumbUri(String imageId, String cachedUri, Continuation<? super Unit> continuation) {
        // The arguments swap places here because the callable takes the URI before the image id,
        // matching its bind order.
        return CoroutinesRoom.execute(
                this.db,
                true,
                new UpdateCachedThumbUriCallable(this, cachedUri, imageId),
                continuation
        );
    }

    @Override
    public final Flow<List<WallpaperEntity>> rawEntitiesBySeed(int seed) {
        // The sort key is the absolute value of id times seed, modulo 1000, so each seed gives a
        // repeatable shuffle. With seed 7, id 150 gives 1050 % 1000 = 50 and id 3 gives 21, so id
        // 3 comes first. SQLite keeps the sign of the dividend in %, hence ABS for negative
        // products: id 10 with seed -3 gives -30, which sorts as 30. Rows with equal keys have no
        // defined order between them.
        String _sql = "SELECT * FROM wallpapers ORDER BY ABS((id * ?) % 1000)";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, seed);
        String[] _tables = new String[]{ "wallpapers" };
        // false requests no transaction; the Flow runs the callable again on each invalidation of
        // the listed tables, so the bound statement stays with the callable for the Flow's
        // lifetime.
        return CoroutinesRoom.createFlow(
                this.db,
                false,
                _tables,
                (Callable<List<WallpaperEntity>>) new WallpaperListCallable(this, _statement)
        );
    }

    @Override
    public final Object upsertWallpaper(WallpaperEntity wallpaper, Continuation<? super Unit> continuation) {
        // The single entity is written through WallpaperUpsertCallable on Room's transaction
        // executor.
        return CoroutinesRoom.execute(
                this.db,
                true,
                new WallpaperUpsertCallable(this, wallpaper),
                continuation
        );
    }

    @Override
    public final Object insertAll(List<WallpaperEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(
                this.db,
                true,
                new InsertAllCallable(this, list),
                continuation
        );
    }

    @Override
    public final WallpaperEntity getRandomWallpaper() {
        // RANDOM() ordering with LIMIT 1 picks one row but sorts the whole table on each call.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wallpapers ORDER BY RANDOM() LIMIT 1", 0);

        // Room throws here when the caller is inside a suspending transaction, where this blocking
        // read is not allowed.
        this.db.assertNotSuspendingTransaction();

        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);

        try {
            // Cache column indices
            int idIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // getColumnIndexOrThrow fails at once if the result lacks any of these columns, before
            // any row is read.
            int imageIdIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
            int fileNameIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int tagsListIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "tagsList");
            int categoryListIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryList");
            int uploadedDateIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedDate");
            int thumbUrlIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
            int lowerResUrlIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "lowerResUrl");
            int mediumResUrlIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumResUrl");
            int highResUrlIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "highResUrl");
            int highestResUrlIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "highestResUrl");
            int originalResUrlIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "originalResUrl");
            int cachedThumbUriIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedThumbUri");
            int downloadedUriIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedUri");
            int cachedFullUriIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedFullUri");
            int isFavoriteIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            int isAdsIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "isAds");

            WallpaperEntity _result = null;

            // An empty table leaves moveToFirst false, so null is returned instead of an entity.
            if (_cursor.moveToFirst()) {
                // The id column is nullable
                Integer _tmpId = null;
                if (!_cursor.isNull(idIdx)) {
                    _tmpId = _cursor.getInt(idIdx);
                }
                String _tmpImageId = _cursor.getString(imageIdIdx);
                String _tmpFileName = _cursor.getString(fileNameIdx);
                String _tmpTagsList = _cursor.getString(tagsListIdx);
                // Tags and categories are stored as JSON text and expanded to lists here.
                List<String> _tmpTagsList_1 = Converters.jsonToList(_tmpTagsList);
                String _tmpCategoryList = _cursor.getString(categoryListIdx);
                List<String> _tmpCategoryList_1 = Converters.jsonToList(_tmpCategoryList);
                long _tmpUploadedDate = _cursor.getLong(uploadedDateIdx);
                String _tmpThumbUrl = _cursor.getString(thumbUrlIdx);
                String _tmpLowerResUrl = _cursor.getString(lowerResUrlIdx);
                String _tmpMediumResUrl = _cursor.getString(mediumResUrlIdx);
                String _tmpHighResUrl = _cursor.getString(highResUrlIdx);
                String _tmpHighestResUrl = _cursor.getString(highestResUrlIdx);
                String _tmpOriginalResUrl = _cursor.getString(originalResUrlIdx);
                // cachedThumbUri, downloadedUri and cachedFullUri may be NULL, so each is read
                // only when present; the other text columns are read directly.
                String _tmpCachedThumbUri = null;
                if (!_cursor.isNull(cachedThumbUriIdx)) {
                    _tmpCachedThumbUri = _cursor.getString(cachedThumbUriIdx);
                }
                String _tmpDownloadedUri = null;
                if (!_cursor.isNull(downloadedUriIdx)) {
                    _tmpDownloadedUri = _cursor.getString(downloadedUriIdx);
                }
                String _tmpCachedFullUri = null;
                if (!_cursor.isNull(cachedFullUriIdx)) {
                    _tmpCachedFullUri = _cursor.getString(cachedFullUriIdx);
                }

                // Flags are stored as integers, and any nonzero value reads as true, so 2 also
                // gives true.
                boolean _result_isFavorite = _cursor.getInt(isFavoriteIdx) != 0;
                boolean _result_isAds = _cursor.getInt(isAdsIdx) != 0;

                _result = new WallpaperEntity(
                        _tmpId,
                        _tmpImageId,
                        _tmpFileName,
                        _tmpTagsList_1,
                        _tmpCategoryList_1,
                        _tmpUploadedDate,
                        _tmpThumbUrl,
                        _tmpLowerResUrl,
                        _tmpMediumResUrl,
                        _tmpHighResUrl,
                        _tmpHighestResUrl,
                        _tmpOriginalResUrl,
                        _tmpCachedThumbUri,
                        _tmpDownloadedUri,
                        _tmpCachedFullUri,
                        _result_isFavorite,
                        _result_isAds
                );
            }

            return _result;
        } finally {
            // Runs on success and on exceptions alike, closing the cursor and returning the query
            // object to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final Flow<List<WallpaperEntity>> getByImageId(String imageId) {
        // Emits a list, empty when no row matches, and emits again whenever the wallpapers table
        // changes.
        String _sql = "SELECT * FROM wallpapers WHERE imageId = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, imageId);
        String[] _tables = new String[]{ "wallpapers" };
        return CoroutinesRoom.createFlow(
                this.db,
                false,
                _tables,
                (Callable<List<WallpaperEntity>>) new WallpapersByImageIdCallable(this, _statement)
        );
    }

    @Override
    public final Object existingImageIds(List<String> list, Continuation<? super List<String>> continuation) {
        // 1. Compute dynamic SQL query
        StringBuilder builder = new StringBuilder("SELECT imageId FROM wallpapers WHERE imageId IN (");
        // One placeholder per id, joined by commas: three ids yield IN (?,?,?), and the acquire
        // count passed below equals size.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            builder.append("?");
            if (i < size - 1) builder.append(",");
        }
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);

        // 2. Bind string parameters to query
        int idx = 1;
        // Bind indices start at 1 and follow list order; a duplicate id binds twice, but each
        // matching row is still returned once.
        for (String id : list) {
            statement.bindString(idx, id);
            idx++;
        }

        // Runs directly inside an open transaction, otherwise as a query that cancelling the
        // coroutine cancels.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Unlike the writes, false here requests no transaction; the resulting list holds only the
        // given ids that already exist in the table.
        return CoroutinesRoom.execute(this.db, false, cancellationSignal,
                (Callable<List<String>>) new QueryImageIdsCallable(this, statement), continuation);
    }
}
