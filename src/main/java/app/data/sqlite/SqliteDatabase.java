/*
 * Defines the database operations the data layer needs: opening and closing transactions,
 * compiling reusable statements, running raw SQL, querying through a cursor, and switching on
 * write-ahead logging.
 */
package app.data.sqlite;

import android.database.Cursor;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
    void beginTransaction();

    SqliteStatement compileStatement(String str);

    void enableWriteAheadLogging();

    void endTransaction();

    void execSQL(String str);

    boolean inTransaction();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    Cursor query(SqliteQuery sqliteQuery);

    void setTransactionSuccessful();
}
