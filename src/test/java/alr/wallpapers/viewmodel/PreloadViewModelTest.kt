/*
 * Drives the wallpaper preload path end to end under Robolectric. A local image server lists the
 * files of a temp folder, the remote handler fetches and maps that list, and the preload view
 * model's reload writes the rows through the local handler into the Room database. The first test
 * polls the database until all 105 rows arrive or twenty seconds pass, then checks the mapped
 * fields of one row. The second feeds the image repository a body that is not JSON and expects its
 * flow to emit one empty list. Each test stops its server in a finally block, so the server is
 * stopped even when an assertion fails.
 */
package alr.wallpapers.viewmodel

import alr.core.utils.network.status.NetworkObserver
import android.app.Application
import android.os.Looper
import app.core.data.local.room.repository.WallpaperRepository
import app.core.data.remote.cloudflare.CloudflareImageFetcher
import app.core.data.remote.cloudflare.CloudflareImageRepository
import app.di.factories.WallpaperDatabaseFactory
import app.wallpapers.viewmodel.handlers.LocalHandler
import app.wallpapers.viewmodel.handlers.RemoteHandler
import cloudflare.ImagesServer
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreloadViewModelTest {

    @Test
    fun reloadStoresEveryPageOfTheRemoteListInTheDatabase() {
        // 105 images: the repository asks for 100 a page, so the list comes in two pages
        val folder = Files.createTempDirectory("unicorn").toFile()
        // Names are zero-padded to three digits, so index 0 becomes image_000.png, which the
        // assertions below look up; each file holds a single byte.
        repeat(105) { File(folder, "image_%03d.png".format(it)).writeBytes(byteArrayOf(1)) }
        val server = ImagesServer(folder, 0)
        try {
            val context = RuntimeEnvironment.getApplication()
            val dao = WallpaperDatabaseFactory.provideWallpaperDatabase(context).getWallpaperDao()
            val localHandler = LocalHandler(WallpaperRepository(dao, Dispatchers.IO))
            // The fetcher is pointed at the server's list URL, so the remote handler reads the
            // temp folder instead of a network service.
            val remoteHandler = RemoteHandler(CloudflareImageRepository(CloudflareImageFetcher(server.listUrl())))
            // The test does not wait on reload() itself; the loop below polls the database for its
            // result.
            PreloadViewModel(remoteHandler, localHandler, NetworkObserver(context)).reload()

            var rows = emptyList<wallpaper.WallpaperEntity>()
            val deadline = System.currentTimeMillis() + 20_000
            // Stops once all 105 rows are present or after twenty seconds; on timeout the size
            // assertion reports the count reached.
            while (rows.size < 105 && System.currentTimeMillis() < deadline) {
                // Robolectric's paused main looper runs posted work only when told to, so each
                // pass idles it before reading.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                rows = runBlocking { dao.rawEntitiesBySeed(1).first() }
            }
            assertEquals(105, rows.size)
            // dbWorkDone must also be set, so the handler reports completion, not only that rows
            // landed.
            assertTrue(localHandler.dbWorkDone.value)
            val first = rows.single { it.imageId == "image_000.png" }
            assertEquals("image_000", first.fileName)
            // Each image's category list is expected to be the folder name alone.
            assertEquals(listOf(folder.name), first.categoryList)
            assertTrue(first.thumbUrl.endsWith("/delivery/image_000.png/thumb"))
            assertTrue(first.originalResUrl.endsWith("/delivery/image_000.png/public"))
            assertTrue(first.uploadedDate > 0)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aBadAnswerEndsInAnEmptyList() {
        // Port 0 lets the OS pick a free port; the real one is read back from server.address
        // below.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 200 with a truncated JSON body, so the failure comes from parsing,
        // not from the HTTP status.
        server.createContext("/") { exchange ->
            val body = "{ this is not json".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val repository = CloudflareImageRepository(
                CloudflareImageFetcher("http://127.0.0.1:${server.address.port}/images/v2"))
            // toList collects the whole flow: exactly one emission, an empty list, and no
            // exception.
            assertEquals(listOf(emptyList<wallpaper.WallpaperEntity>()), runBlocking { repository.allMappedImages.toList() })
        } finally {
            // stop(0) closes at once, without waiting for open exchanges.
            server.stop(0)
        }
    }
}
