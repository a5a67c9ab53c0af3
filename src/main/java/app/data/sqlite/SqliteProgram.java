/*
 * Binds values by index into a compiled SQL program, with one setter for each supported value
 * type.
 */
package app.data.sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {

    void bindBlob(int i, byte[] bArr);

    void bindDouble(int i, double d);

    void bindLong(int i, long j);

    void bindNull(int i);

    void bindString(int i, String str);
}
