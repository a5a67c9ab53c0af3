package alr.core.data.local.room.db;

import app.core.data.local.room.dao.WallpaperDao;

import androidx.room.y;

/**
 * Concrete subclasses must supply the WallpaperDao; this class adds no state.
 */
public abstract class WallpaperDatabase extends y{

    public abstract WallpaperDao getWallpaperDao();
}
