/*
 * Adds execution to a bound program, for either inserts or updates and deletes.
 */
package app.data.sqlite;

public interface SqliteStatement extends SqliteProgram {
    long executeInsert();

    int executeUpdateDelete();
}
