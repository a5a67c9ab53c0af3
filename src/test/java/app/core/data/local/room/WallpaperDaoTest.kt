/*
 * Round-trips rows through the repository and the Room DAO. The same two-row batch is loaded
 * twice, one row is marked favorite and the other gets a cached thumbnail path. Reading back must
 * give two rows carrying those fields and the tags the sample rows hold.
 */
package app.core.data.local.room

import android.app.Application
import app.core.data.local.room.repository.WallpaperRepository
import app.di.factories.WallpaperDatabaseFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import wallpaper.testWallpaper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WallpaperDaoTest {

    @Test
    fun favoritesAndCachedThumbsRoundTripAndKnownIdsAreNotInsertedTwice() = runBlocking {
        val dao = WallpaperDatabaseFactory.provideWallpaperDatabase(RuntimeEnvironment.getApplication()).getWallpaperDao()
        val repository = WallpaperRepository(dao, Dispatchers.IO)
        val batch = sequenceOf(testWallpaper("one"), testWallpaper("two"))
        // The second load repeats the same ids; the row count of two below shows that it added
        // nothing.
        repository.loadTimed(batch) {}
        repository.loadTimed(batch) {}

        repository.setFavorite("two", true)
        repository.updateCachedThumbUri("one", "/files/one.png")

        // Rows are keyed by id, so the order the seeded query returns does not matter.
        val rows = dao.rawEntitiesBySeed(3).first().associateBy { it.imageId }
        assertEquals(2, rows.size)
        assertEquals(listOf("a", "b"), rows.getValue("one").tagsList)
        assertEquals(true, rows.getValue("two").isFavorite)
        assertEquals(false, rows.getValue("one").isFavorite)
        assertEquals("/files/one.png", rows.getValue("one").cachedThumbUri)
        assertNull(rows.getValue("two").cachedThumbUri)
        // A lookup by id returns only the row asked for.
        assertEquals(listOf("two"), dao.getByImageId("two").first().map { it.imageId })
    }
}
