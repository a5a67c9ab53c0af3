package app.core.data.local.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import kotlin.Unit;

import wallpaper.WallpaperEntity;

import java.util.concurrent.Callable;

public final class WallpaperUpsertCallable implements Callable {
    final WallpaperDaoImpl dao;

    final WallpaperEntity entity;

    public WallpaperUpsertCallable(WallpaperDaoImpl dao, WallpaperEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // endTransaction always runs in finally. The transaction is marked successful only after the
        // update has executed without throwing.
        WallpaperDaoImpl.getDb(dao).beginTransaction();
        try {
            EntityDeletionOrUpdateAdapter adapter = WallpaperDaoImpl.getUpdateAdapterOfWallpaperEntity(dao);

            // handle binds, executes and gives the statement back to the adapter even when
            // executing it throws.
            adapter.handle(entity);

            WallpaperDaoImpl.getDb(dao).setTransactionSuccessful();
            // Returns the Unit singleton, the result of a Kotlin function with no value.
            return Unit.INSTANCE;
        } finally {
            WallpaperDaoImpl.getDb(dao).endTransaction();
        }
    }
}
