package app.core.data.local.room.dao;

import B1.w_2;

import androidx.room.y;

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
        y db = WallpaperDaoImpl.getDb(this.daoImpl);
        boolean favorite = isFavorite;
        String id = imageId;

        // Acquire statement from the factory pool
        l0.g_2 statement =
                WallpaperDaoImpl.getUpdateFavoriteStatement(daoImpl).a();

        // The flag is stored as a number: true binds 1 and false binds 0, matching the != 0 test
        // in getWallpaper.
        statement.u(1, (long) (favorite ? 1 : 0));
        statement.o(2, id);

        // f() always runs before the statement is returned, whether c(), C() or w() throws.
        try {
            db.c();
            try {
                statement.C();
                db.w();
                return w_2.INSTANCE;
            } finally {
                db.f();
            }
        } finally {
            // Return statement to pool
            WallpaperDaoImpl.getUpdateFavoriteStatement(daoImpl).d(statement);
        }
    }
}
