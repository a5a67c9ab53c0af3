/*
 * Inserts a whole list of wallpaper entities in one transaction. If any insert throws,
 * endTransaction runs without success being marked, so none of the batch is kept.
 */
package app.core.data.local.room.dao

import wallpaper.WallpaperEntity
import java.util.concurrent.Callable

class InsertAllCallable(
    private val dao: WallpaperDaoImpl,
    private val entityList: List<WallpaperEntity>
) : Callable<Unit> {
    override fun call() {
        WallpaperDaoImpl.getDb(dao).beginTransaction()
        try {
            WallpaperDaoImpl.getInsertionAdapterOfWallpaperEntity(dao).insert(entityList)
            WallpaperDaoImpl.getDb(dao).setTransactionSuccessful()
        } finally {
            WallpaperDaoImpl.getDb(dao).endTransaction()
        }
    }
}
