package app.di.factories;

import androidx.room.y;

/**
 * Both overrides do nothing, so registering this callback adds no database work.
 */
public final class DatabaseCallback extends y.b_2 {

    @Override
    public final void a(androidx.sqlite.db.framework.b_2 db) {}

    @Override
    public final void b(androidx.sqlite.db.framework.b_2 db) {}
}
