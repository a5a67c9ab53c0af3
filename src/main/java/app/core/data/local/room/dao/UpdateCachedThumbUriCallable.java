package app.core.data.local.room.dao;

import B1.w_2;

import androidx.room.y;

import java.util.concurrent.Callable;

/**
 * Indices start at 1 and must follow the placeholder order of the statement built by
 * UpdateThumbCacheQuery.
 */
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
        y db = WallpaperDaoImpl.getDb(this.daoImpl);
        String thumbUri = cachedThumbUri;
        String id = imageId;

        l0.g_2 statement =
                WallpaperDaoImpl.getUpdateCachedThumbUriStatement(daoImpl).a();

        statement.o(1, thumbUri);
        statement.o(2, id);

        // Finally blocks unwind inner first, so f() runs and then the statement goes back, even if
        // c(), C() or w() throws.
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
            WallpaperDaoImpl.getUpdateCachedThumbUriStatement(daoImpl).d(statement);
        }
    }
}
