/*
 * Runs a one-column query on the wallpaper database and collects the first column of every
 * returned row as a string. The DAO passes in an already bound statement, and from then on this
 * callable owns it, releasing it together with the cursor once reading ends, whether or not
 * reading succeeded.
 */
package app.core.data.local.room.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryImageIdsCallable implements Callable {
    final WallpaperDaoImpl daoImpl;
    final RoomSQLiteQuery statement;

    public QueryImageIdsCallable(WallpaperDaoImpl daoImpl, RoomSQLiteQuery statement) {
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        ArrayList destination;
        Cursor cursor =
                DBUtil.query(WallpaperDaoImpl.getDb(this.daoImpl),
                        this.statement, false, null);

        try {
            // Presizing to the row count avoids regrowth; an empty result gives an empty list,
            // never null.
            destination = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String item = cursor.getString(0);
                destination.add(item);
            }
        } finally {
            cursor.close();
            statement.release();
        }

        return destination;
    }
}
