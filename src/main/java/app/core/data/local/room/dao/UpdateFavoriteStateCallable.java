/*
 * Sets the favourite flag of the wallpaper row matching an image id, inside a write transaction.
 * It borrows the DAO's shared update statement, binds the flag and then the id, executes it and
 * returns the statement to the DAO's pool.
 */
package app.core.data.local.room.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateFavoriteStateCallable implements Callable {
    final WallpaperDaoImpl daoImpl;
    final boolean isFavorite;
    final String imageId;

    public UpdateFavoriteStateCallable(WallpaperDaoImpl daoImpl, boolean isFavorite, String imageId) {
        this.daoImpl = daoImpl;
        this.isFavorite = isFavorite;
        this.imageId = imageId;
    }

    @Override
    public final Object call() {
        RoomDatabase db = WallpaperDaoImpl.getDb(this.daoImpl);
        // Acquire statement from the factory pool
        SupportSQLiteStatement statement =
                WallpaperDaoImpl.getUpdateFavoriteStatement(daoImpl).acquire();

        // SQLite has no boolean type, so true is stored as 1 and false as 0; the DAO's reader
        // treats any nonzero value as true.
        statement.bindLong(1, isFavorite ? 1 : 0);
        statement.bindString(2, imageId);

        // endTransaction always runs before the statement is returned, even if the update throws.
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Only a transaction marked successful commits; if executeUpdateDelete throws,
                // this line is skipped and endTransaction rolls back.
                db.setTransactionSuccessful();
                // Unit.INSTANCE is the Kotlin result the suspending caller receives.
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            // Return statement to pool
            WallpaperDaoImpl.getUpdateFavoriteStatement(daoImpl).release(statement);
        }
    }
}
