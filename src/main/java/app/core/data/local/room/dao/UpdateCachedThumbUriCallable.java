/*
 * Writes a cached thumbnail URI onto the wallpaper row matching an image id, inside a write
 * transaction on the DAO's database. It borrows the DAO's shared prepared statement, binds the two
 * values, runs the update and hands the statement back.
 */
package app.core.data.local.room.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateCachedThumbUriCallable implements Callable {
    final WallpaperDaoImpl daoImpl;
    final String cachedThumbUri;
    final String imageId;

    public UpdateCachedThumbUriCallable(WallpaperDaoImpl daoImpl, String cachedThumbUri, String imageId) {
        this.daoImpl = daoImpl;
        this.cachedThumbUri = cachedThumbUri;
        this.imageId = imageId;
    }

    @Override
    public final Object call() {
        RoomDatabase db = WallpaperDaoImpl.getDb(this.daoImpl);
        SupportSQLiteStatement statement =
                WallpaperDaoImpl.getUpdateCachedThumbUriStatement(daoImpl).acquire();

        // Bind order follows the placeholders of the shared statement's SQL: index 1 takes the
        // URI, index 2 the image id.
        statement.bindString(1, cachedThumbUri);
        statement.bindString(2, imageId);

        // Finally blocks unwind inner first, so endTransaction runs and then the statement goes back,
        // even if the update throws.
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this mark, endTransaction rolls the update back instead of committing
                // it.
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            // Return statement to pool
            WallpaperDaoImpl.getUpdateCachedThumbUriStatement(daoImpl).release(statement);
        }
    }
}
