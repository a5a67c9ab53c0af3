/*
 * Checks the wallpaper view model's lists against rows placed straight into the Room database
 * under Robolectric. Each test builds a fresh view model from the shared repository and network
 * observer, stores rows through the DAO, and may drop the network. It then polls a state value
 * with await, which idles the main looper between reads. The tests cover the home layout with its
 * header and ad slots, offline filtering by cached thumbnail, favorites, completion of a download
 * through the system download manager, and the cache step that writes thumbnail files.
 */
package alr.wallpapers.viewmodel

import alr.core.utils.network.status.NetworkObserver
import testing.loseNetwork
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.core.data.local.room.repository.WallpaperRepository
import app.di.factories.WallpaperDatabaseFactory
import app.wallpapers.download.DownloadController
import app.wallpapers.viewmodel.cache.CacheHandler
import app.wallpapers.viewmodel.cache.CacheUtil
import app.wallpapers.viewmodel.cache.CacheViewModel
import app.wallpapers.viewmodel.handlers.LocalHandler
import app.wallpapers.viewmodel.use_cases.UseCaseAlert
import app.wallpapers.viewmodel.use_cases.UseCaseAppBar
import app.wallpapers.viewmodel.use_cases.UseCaseFavorites
import app.wallpapers.viewmodel.use_cases.UseCaseHome
import app.wallpapers.viewmodel.use_cases.UseCaseMyGallery
import app.wallpapers.viewmodel.use_cases.UseCaseWallpaper
import app.wallpapers.viewmodel.use_cases.UseCases
import cloudflare.ImagesServer
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork
import wallpaper.WallpaperEntity
import wallpaper.testWallpaper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WallpaperViewModelTest {

    /**
     * JUnit creates a new instance for each test method, so these fields are built again for every
     * test; the DAO comes from the app's database factory.
     */
    private val context: Application = RuntimeEnvironment.getApplication()
    private val dao = WallpaperDatabaseFactory.provideWallpaperDatabase(context).getWallpaperDao()
    private val repository = WallpaperRepository(dao, Dispatchers.IO)
    private val network = NetworkObserver(context)

    /**
     * The use cases and the view model share one LocalHandler, and every use case reads the test's
     * single repository.
     */
    private fun viewModel(): WallpaperViewModel {
        val localHandler = LocalHandler(repository)
        val useCases = UseCases(
            UseCaseHome(repository, network), UseCaseMyGallery(repository), UseCaseFavorites(repository, network),
            UseCaseWallpaper(repository, network), UseCaseAlert(localHandler, repository), UseCaseAppBar(repository, network),
        )
        return WallpaperViewModel(useCases, DownloadController(context), localHandler, CacheHandler(repository))
    }

    /**
     * Inserts all rows in one blocking call, so they exist before the view model starts reading.
     */
    private fun store(vararg rows: WallpaperEntity) = runBlocking { dao.insertAll(rows.toList()) }

    /** Runs the main looper until [done] holds. */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        // Gives up after twenty seconds and returns the last value read, so callers assert on
        // whatever state was reached instead of hanging.
        val deadline = System.currentTimeMillis() + 20_000
        // Reads once before looping, so a value that already satisfies done returns without
        // idling.
        var value = read()
        while (!done(value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            value = read()
        }
        return value
    }

    @Test
    fun homeItemsAreAHeaderOfFourThenTheWallpapersWithAnAdSlotAfterEveryEighth() {
        // Twenty rows, w00 to w19, plus one row named header, which the home list must not show as
        // a wallpaper item.
        store(*Array(20) { testWallpaper("w%02d".format(it)) }, testWallpaper("h1", fileName = "header"))
        val vm = viewModel()
        // Waits for more than one item, so the wallpapers are present and not only the header.
        val items = await({ vm.homeItems.value }) { it != null && it.size > 1 }!!
        assertEquals(4, items[0].newWallpapers!!.size)
        // Worked count: one header item, sixteen wallpaper items and two ad slots make 19. With an
        // ad after every eighth wallpaper, the header sits at 0, wallpapers at 1 to 8, an ad at 9,
        // wallpapers at 10 to 17 and an ad at 18.
        assertEquals(1 + 16 + 2, items.size)
        assertTrue(items[9].ads != null && items[18].ads != null)
        assertEquals(16, items.count { it.wallpaper != null })
        assertTrue(items.none { it.wallpaper?.fileName == "header" })
        assertEquals(1, await({ vm.appBarImages.value }) { it.isNotEmpty() }.size)
    }

    @Test
    fun offlineTheListsHoldOnlyRowsWithACachedThumbnail() {
        // Even indices get a cached thumbnail path, so w0, w2 and w4 have one and w1, w3 and w5 do
        // not.
        store(*Array(6) { testWallpaper("w$it", cachedThumbUri = if (it % 2 == 0) "/files/$it.png" else null) })
        // The network is dropped before the view model exists, so its first lists are built
        // offline.
        loseNetwork()
        val vm = viewModel()
        val wallpapers = await({ vm.wallpapers.value }) { it.isNotEmpty() }
        // The list is sorted before comparing, because this test does not check its order.
        assertEquals(listOf("w0", "w2", "w4"), wallpapers.map { it.wallpaper!!.imageId }.sorted())
        val header = await({ vm.homeItems.value }) { it != null }!![0].newWallpapers!!
        // The header is filtered the same way: none of its entries lacks a cached thumbnail.
        assertTrue(header.all { it.cachedThumbUri != null })
    }

    @Test
    fun offlineWithNoCachedThumbnailHomeHasNoRowsSoItShowsTheOfflineMessage() {
        store(testWallpaper("w0"))
        loseNetwork()
        val vm = viewModel()
        // With no row passing the offline filter, home is expected to be an empty list, not null;
        // await stops at the first non-null value.
        assertEquals(emptyList<Any>(), await({ vm.homeItems.value }) { it != null })
    }

    @Test
    fun aFavoriteToggledThroughTheViewModelShowsUpInFavorites() {
        store(testWallpaper("one"), testWallpaper("two"))
        val vm = viewModel()
        // Only two is toggled, so the favorites list must hold two and nothing else.
        vm.onFavoriteClick("two", false)
        val favorites = await({ vm.favorites.value }) { it.isNotEmpty() }
        assertEquals(listOf("two"), favorites.map { it.wallpaper!!.imageId })
    }

    @Test
    fun aFinishedDownloadPutsTheRowIntoMyGallery() {
        store(testWallpaper("one"), testWallpaper("two"))
        val vm = viewModel()
        // Robolectric's download manager fetches nothing, so the URLs are never reached; the test
        // sets the request status by hand below.
        vm.startDownload("http://127.0.0.1:1/one", "one")
        vm.startDownload("http://127.0.0.1:1/two", "two")
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Takes the first id from 0 to 9 that the shadow manager holds; the assertions below
        // expect it to be the request for one.
        val id = (0L..9L).first { shadowOf(manager).getRequest(it) != null }
        // Only this request is marked successful, and two stays unfinished.
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        // The completion broadcast carries the id, so the app reacts as it would to a real
        // finished download.
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        val gallery = await({ vm.myGallery.value }) { list -> list.any { it.wallpaper != null } }
        val row = gallery.mapNotNull { it.wallpaper }.single()
        assertEquals("one", row.imageId)
        assertNotNull(row.downloadedUri)
        // two must still have no downloaded URI, which shows the completion was matched by id.
        assertNull(runBlocking { dao.getByImageId("two").first() }.single().downloadedUri)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCacheStepWritesThumbnailFilesAndTheirPaths() {
        val folder = Files.createTempDirectory("samples").toFile()
        // A sample PNG from the project's stubs is served as a.png; the path is resolved against
        // the test's working directory.
        File("stubs/cloudflare/unicorn/unicorn_01.png").copyTo(File(folder, "a.png"))
        val server = ImagesServer(folder, 0)
        try {
            // Cuts the list URL at /client to build a delivery URL on the same server; every row
            // points at the same image.
            val url = server.listUrl().substringBefore("/client") + "/delivery/a.png/lower"
            // The header row gets the same URL, so only its file name can explain why it is not
            // cached.
            store(testWallpaper("one", url = url), testWallpaper("two", url = url), testWallpaper("h", url = url, fileName = "header"))
            val handler = CacheHandler(repository)
            val cacheVm = CacheViewModel(handler, CacheUtil(context, Dispatchers.IO), network)
            cacheVm.startCacheWork()
            await({ handler.cacheWorkIsDone.value }) { it }
            val rows = runBlocking { dao.rawEntitiesBySeed(1).first() }.associateBy { it.imageId }
            for (id in listOf("one", "two")) {
                val path = rows.getValue(id).cachedThumbUri
                assertNotNull(path)
                assertTrue(File(path!!).length() > 0)
                // Each thumbnail is a non-empty file sitting directly in the app's files
                // directory.
                assertEquals(context.filesDir, File(path).parentFile)
            }
            assertNull(rows.getValue("h").cachedThumbUri)
        } finally {
            server.stop()
        }
    }
}
