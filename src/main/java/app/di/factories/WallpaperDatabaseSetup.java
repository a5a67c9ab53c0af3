/*
 * A Room database callback whose create and open hooks are both left empty, adding no setup step.
 */
package app.di.factories;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class WallpaperDatabaseSetup extends RoomDatabase.Callback {

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {}

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {}
}
