package app.core.data.local.room.dao

import alr.core.data.local.room.entity.WallpaperEntity
import java.util.concurrent.Callable

class InsertAllCallable(
    private val dao: WallpaperDaoImpl,
    private val entityList: ArrayList<WallpaperEntity>
) : Callable<Unit> {
    override fun call() {
        // The whole list goes in one transaction.
        dao.`__db`.beginTransaction()
        try {
            dao.`__insertionAdapterOfWallpaperEntity`.insert(entityList)
            // Skipped if insert throws, so endTransaction rolls back the entire list.
            dao.`__db`.setTransactionSuccessful()
        } finally {
            dao.`__db`.endTransaction()
        }
    }
}
