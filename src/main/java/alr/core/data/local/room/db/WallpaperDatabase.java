/*
 * Room database base class whose one abstract accessor hands out the wallpaper DAO.
 */
package alr.core.data.local.room.db;

import app.core.data.local.room.dao.WallpaperDao;

import androidx.room.RoomDatabase;

public abstract class WallpaperDatabase extends RoomDatabase {

    public abstract WallpaperDao getWallpaperDao();
}
