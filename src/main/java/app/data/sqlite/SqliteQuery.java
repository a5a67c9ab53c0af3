/*
 * Couples an SQL string with the logic that binds its arguments.
 */
package app.data.sqlite;

public interface SqliteQuery {
    void bindTo(SqliteProgram sqliteProgram);

    String sql();
}
