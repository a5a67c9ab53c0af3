/*
 * Dagger factory that opens the Room WallpaperDatabase named wallpaper_database using the context
 * supplied by the provider.
 */
package app.di.factories

import android.content.Context
import androidx.room.Room
import alr.core.data.local.room.db.WallpaperDatabase
import dagger.internal.Factory
import javax.inject.Provider

class WallpaperDatabaseFactory(
    appContextProvider: Provider<Context>,
) : Factory<WallpaperDatabase> {

    private lateinit var appContextProvider: Provider<Context>

    init {
        this.appContextProvider = appContextProvider
    }

    companion object{
        @JvmStatic
        fun provideWallpaperDatabase(context: Context): WallpaperDatabase {
            val builder = Room.databaseBuilder(
                context,
                WallpaperDatabase::class.java, "wallpaper_database"
            )
            // Callbacks must be added before build() to apply to the built database.
            builder.addCallback(WallpaperDatabaseSetup())
            // When a schema version has no migration, Room drops and recreates the tables, losing
            // stored data.
            builder.fallbackToDestructiveMigration()
            return builder.build()
        }
    }

    override fun get(): WallpaperDatabase = provideWallpaperDatabase(
        appContextProvider.get()
    )
}
