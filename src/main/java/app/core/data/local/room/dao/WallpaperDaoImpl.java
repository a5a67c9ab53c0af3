package app.core.data.local.room.dao;

import alr.core.data.local.room.db.Converters;
import alr.core.data.local.room.db.WallpaperDatabase_Impl;
import app.core.data.local.room.repository.InsertWallpapers;
import app.core.data.local.room.repository.UpdateFavoriteState;
import app.core.data.local.room.repository.UpdateWallpaperContinuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.A_2;
import androidx.room.D_2;
import androidx.room.E_2;
import androidx.room.n_2;
import androidx.room.o_2;
import androidx.room.y;

import com.google.protobuf.p0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.C0_2;
import kotlinx.coroutines.c0_2;
import kotlinx.coroutines.flow.F_2;

import wallpaper.WallpaperEntity;

/**
 * Holds one adapter and one statement of each kind, and the callables reach them through the
 * static getters below.
 */
public final class WallpaperDaoImpl implements WallpaperDao {
    private final Converters converters = new Converters();
    private final y db;
    private final o_2<WallpaperEntity> insertionAdapterOfWallpaperEntity;
    private final n_2<WallpaperEntity> updateAdapterOfWallpaperEntity;
    private final D_2 preparedStmtOfUpdateCachedThumbUri;
    private final D_2 preparedStmtOfUpdateFavoriteState;

    /**
     * All four helpers are built against the same database instance that db holds.
     */
    public WallpaperDaoImpl(WallpaperDatabase_Impl database) {
        this.db = database;
        this.insertionAdapterOfWallpaperEntity = new WallpaperInsertAdapter(this, database);
        this.updateAdapterOfWallpaperEntity = new WallpaperUpdateAdapter(this, database);
        this.preparedStmtOfUpdateCachedThumbUri = new UpdateThumbCacheQuery(this, database);
        this.preparedStmtOfUpdateFavoriteState = new UpdateFavoriteQuery(this, database);
    }

    /**
     * These public static accessors let the separate callable classes read private fields.
     */
    public static Converters getConverters(WallpaperDaoImpl dao) {
        return dao.converters;
    }

    public static y getDb(WallpaperDaoImpl dao) {
        return dao.db;
    }

    public static o_2 getInsertionAdapterOfWallpaperEntity(WallpaperDaoImpl dao) {
        return dao.insertionAdapterOfWallpaperEntity;
    }

    public static D_2 getUpdateCachedThumbUriStatement(WallpaperDaoImpl dao) {
        return dao.preparedStmtOfUpdateCachedThumbUri;
    }

    public static D_2 getUpdateFavoriteStatement(WallpaperDaoImpl dao) {
        return dao.preparedStmtOfUpdateFavoriteState;
    }

    public static n_2 getUpdateAdapterOfWallpaperEntity(WallpaperDaoImpl dao) {
        return dao.updateAdapterOfWallpaperEntity;
    }

    @Override
    public final Object updateFavorite(String imageId, boolean isFavorite, UpdateFavoriteState continuation) {
        // The callable takes isFavorite before imageId, the reverse of this method's parameters.
        Object old = androidx.room.j_2.a(
                this.db,
                new UpdateFavoriteStateCallable(this, isFavorite, imageId),
                continuation
        );
        return old;
    }

    @Override
    public final Object updateCachedThumb(String imageId, String cachedUri, UpdateCachedThumbContinuation continuation) {
        // The callable takes cachedUri before imageId; both are Strings, so swapping them would
        // still compile.
        return androidx.room.j_2.a(
                this.db,
                new UpdateCachedThumbUriCallable(this, cachedUri, imageId),
                continuation
        );
    }

    @Override
    public final F_2 observeWallpapersByCategory(int seed) {
        // Every row is returned and seed only changes the order. With seed 7, id 3 sorts by 21 and
        // id 200 by 1400 % 1000 = 400. ABS keeps keys in 0..999 when the product is negative, and
        // with only 1000 keys, ties are common.
        String _sql = "SELECT * FROM wallpapers ORDER BY ABS((id * ?) % 1000)";
        A_2 _statement = A_2.d(1, _sql);
        // The same seed gives the same sort keys, and a new seed reshuffles.
        _statement.u(1, seed);
        String[] _tables = new String[]{ "wallpapers" };
        androidx.room.f_2 _result = new androidx.room.f_2(
                false,
                this.db,
                _tables,
                (Callable) new WallpaperListCallable(this, _statement),
                null
        );
        return new F_2<>(_result);
    }

    @Override
    public final Object upsertWallpaper(WallpaperEntity wallpaper, UpdateWallpaperContinuation continuation) {
        return androidx.room.j_2.a(
                this.db,
                new WallpaperUpsertCallable(this, wallpaper),
                continuation
        );
    }

    @Override
    public final Object upsertWallpapers(ArrayList list, InsertWallpapers continuation) {
        return androidx.room.j_2.a(
                this.db,
                new InsertAllCallable(this, list),
                continuation
        );
    }

    @Override
    public final WallpaperEntity getWallpaper() {
        // Picks one random row per call and returns null when the table is empty.
        A_2 _statement = A_2.d(0, "SELECT * FROM wallpapers ORDER BY RANDOM() LIMIT 1");

        this.db.b();

        Cursor _cursor = j0.b_2.b(this.db, _statement);

        try {
            // Cache column indices
            int idIdx = j0.a_2.a(_cursor, "id");
            int imageIdIdx = j0.a_2.a(_cursor, "imageId");
            int fileNameIdx = j0.a_2.a(_cursor, "fileName");
            int tagsListIdx = j0.a_2.a(_cursor, "tagsList");
            int categoryListIdx = j0.a_2.a(_cursor, "categoryList");
            int uploadedDateIdx = j0.a_2.a(_cursor, "uploadedDate");
            int thumbUrlIdx = j0.a_2.a(_cursor, "thumbUrl");
            int lowerResUrlIdx = j0.a_2.a(_cursor, "lowerResUrl");
            int mediumResUrlIdx = j0.a_2.a(_cursor, "mediumResUrl");
            int highResUrlIdx = j0.a_2.a(_cursor, "highResUrl");
            int highestResUrlIdx = j0.a_2.a(_cursor, "highestResUrl");
            int originalResUrlIdx = j0.a_2.a(_cursor, "originalResUrl");
            int cachedThumbUriIdx = j0.a_2.a(_cursor, "cachedThumbUri");
            int downloadedUriIdx = j0.a_2.a(_cursor, "downloadedUri");
            int cachedFullUriIdx = j0.a_2.a(_cursor, "cachedFullUri");
            int isFavoriteIdx = j0.a_2.a(_cursor, "isFavorite");
            int isAdsIdx = j0.a_2.a(_cursor, "isAds");

            WallpaperEntity _result = null;

            if (_cursor.moveToFirst()) {
                // The id column is nullable
                Integer _tmpId = null;
                if (!_cursor.isNull(idIdx)) {
                    _tmpId = _cursor.getInt(idIdx);
                }
                // Non-nullable columns are read without an isNull check; only the three URI
                // columns below are checked first.
                String _tmpImageId = _cursor.getString(imageIdIdx);
                String _tmpFileName = _cursor.getString(fileNameIdx);
                String _tmpTagsList = _cursor.getString(tagsListIdx);
                // tagsList and categoryList are stored as text and become lists through
                // Converters.jsonToList.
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

                // Any nonzero integer reads as true, and updateFavorite writes 1 or 0.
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
            // Cleanup runs on every path: no row, a thrown read, or a normal return.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final F_2 observeWallpaper(String imageId) {
        String _sql = "SELECT * FROM wallpapers WHERE imageId = ?";
        A_2 _statement = A_2.d(1, _sql);
        _statement.o(1, imageId);
        String[] _tables = new String[]{ "wallpapers" };
        androidx.room.f_2 _result = new androidx.room.f_2(
                false,
                this.db,
                _tables,
                (Callable) new WallpaperListCallable2(this, _statement),
                null
        );
        return new F_2<>(_result);
    }

    /**
     * The query selects only those of the given imageIds already present in wallpapers.
     */
    @Override
    public final Object updateWallpapers(ArrayList list, InsertWallpapers continuation) {
        // 1. Compute dynamic SQL query
        StringBuilder builder = new StringBuilder("SELECT imageId FROM wallpapers WHERE imageId IN (");
        // There is one placeholder per element, with commas between but not after the last, so
        // three ids give IN (?,?,?).
        int size = list.size();
        for (int i = 0; i < size; i++) {
            builder.append("?");
            if (i < size - 1) builder.append(",");
        }
        // The declared argument count equals size, matching the binds below.
        A_2 statement = A_2.d(size, builder.append(")").toString());

        // 2. Bind string parameters to query
        int idx = 1;
        // Each element is cast to String here, so a non-String element throws ClassCastException
        // mid-bind.
        for (String id : (ArrayList<String>) list) {
            // Binding starts at 1; a duplicate id binds twice, but each matching row comes back
            // once.
            statement.o(idx, id);
            idx++;
        }

        // The signal is only used on the launched path below.
        CancellationSignal cancellationSignal = new CancellationSignal();
        y database = this.db;
        QueryImageIdsCallable callable = new QueryImageIdsCallable(this, statement);
        Object result;
        // Run directly inside an open transaction, otherwise launch a cancellable query
        if (database.t() && database.k().P().e0()) {
            result = callable.call();
        } else {
            // A context carried by the caller's coroutine takes precedence, and k_2.x supplies one
            // only when none is found.
            E_2 transactionElement = continuation.getContext().get(E_2.Key);
            kotlin.coroutines.e_2 context;
            if (transactionElement == null || (context = transactionElement.b()) == null) {
                context = androidx.room.k_2.x(database);
            }
            kotlinx.coroutines.h_2<Object> cancellable = new kotlinx.coroutines.h_2<>(1, p0_2.O(continuation));
            cancellable.s();
            C0_2 job = p0_2.U(c0_2.INSTANCE, context, null,
                    new androidx.room.i_2((Callable) callable, cancellable, null), 2);
            cancellable.u(new androidx.room.h_2(cancellationSignal, job));
            result = cancellable.q();
        }
        return result;
    }
}
