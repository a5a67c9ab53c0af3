package app.core.data.local.room.dao;

import androidx.room.n_2;

import common.UnitValue;

import app.data.sqlite.SqliteStatement;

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
        // f always runs in finally. w runs only after the update has executed without throwing.
        WallpaperDaoImpl.getDb(dao).c();
        try {
            n_2 adapter = WallpaperDaoImpl.getUpdateAdapter(dao);

            WallpaperEntity wallpaper = entity;

            SqliteStatement statement = adapter.a();

            try {
                adapter.e(statement, wallpaper);
                statement.executeUpdateDelete();
            } finally {
                // The statement goes back to the adapter even when executing it throws.
                adapter.d(statement);
            }

            WallpaperDaoImpl.getDb(dao).w();
            // Returns the Unit singleton, the result of a Kotlin function with no value.
            return UnitValue.INSTANCE;
        } finally {
            WallpaperDaoImpl.getDb(dao).f();
        }
    }
}
