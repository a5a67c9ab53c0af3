/*
 * Checks that view holders bound again before their earlier image arrived act only on the newest
 * wallpaper. A grid thumbnail holder, a full-screen page holder and an inline card holder are each
 * bound to "a", whose image is delayed, and at once to "b". Clicks, the download callback, the
 * current entity and the drawn color must then all belong to "b", even after "a"'s late result
 * could have landed. Coil's loader is replaced by one that answers through the images interceptor,
 * and it is reset after each test. A last bind to "c", whose image fails, must leave the click
 * opening nothing.
 */
package app.wallpapers.unicorn.view.view_holders

import alr.core.utils.network.status.NetworkObserver
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.ads.admob.ConsentManager
import app.prefs.SharedPrefsHandler
import app.res2.Ids
import app.ui.binding.GridItemBinding
import app.ui.state.AdapterCallback
import app.ui.state.ImgFullScreenCallback
import app.wallpapers.unicorn.view.adapters.FullScreenAdapter
import app.wallpapers.unicorn.view.adapters.InlineAdapter
import app.wallpapers.viewmodel.SharedViewModel
import app.wallpapers.viewmodel.handlers.AdaptersHandler
import coil.Coil
import coil.ImageLoader
import coil.decode.DataSource
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.idleUntil
import utils.AppUtils
import wallpaper.testWallpaper

/**
 * A holder bound again before its last image arrived: "slow" answers after 3 s in red, "fast" at
 * once in blue, "bad" fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RebindTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Answers by the request's data string alone, without any network. Results are reported as
     * memory-cache hits.
     */
    private val images = object : Interceptor {
        override suspend fun intercept(chain: Interceptor.Chain): ImageResult = when (chain.request.data) {
            "slow" -> { delay(3000); SuccessResult(ColorDrawable(Color.RED), chain.request, DataSource.MEMORY_CACHE) }
            "fast" -> SuccessResult(ColorDrawable(Color.BLUE), chain.request, DataSource.MEMORY_CACHE)
            else -> ErrorResult(null, chain.request, IllegalStateException("no image"))
        }
    }

    @After
    fun resetCoil() = Coil.reset()

    @Test
    fun aReboundThumbnailPageOrCardShowsAndActsOnItsNewWallpaperOnly() {
        Coil.setImageLoader(ImageLoader.Builder(app).components { add(images) }.build())
        // The theme is set before setup() creates the activity, so the layouts inflate under it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(alr.wallpapers.unicorn.R.style.Theme_Unicorn) }.setup().get()
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        val network = NetworkObserver(app)
        // Builds the shared view model by hand from its dependencies, all on the test application.
        val vm = SharedViewModel(network, AdaptersHandler(network), SharedPrefsHandler(app), ConsentManager(app), AppUtils(app))

        val opened = mutableListOf<String>()
        // The click callback records the imageId of whatever wallpaper the holder opens.
        val thumb = ItemViewHolder(GridItemBinding.inflate(activity.layoutInflater, parent), { _, w, _, _ -> opened += w.imageId }, vm)
        val downloads = mutableListOf<String>()
        // View type 1 is expected to give the image page holder, which the cast checks. The
        // download callback records image ids.
        val page = FullScreenAdapter(ImgFullScreenCallback(onDownload = { downloads += it.imageId }), MutableStateFlow(emptyList()), {}, vm)
            .onCreateViewHolder(parent, 1) as ImageViewHolder
        val card = InlineAdapter(AdapterCallback(), MutableStateFlow(emptyList()), {}, vm).onCreateViewHolder(parent, 1) as InlineImageHolder
        // Gives each view a fixed 300 by 300 size inside the activity's content, so image requests
        // have a size to resolve against.
        listOf(thumb.itemView, page.itemView, card.itemView).forEach { parent.addView(it, 300, 300) }

        thumb.bind(testWallpaper("a", url = "slow"))
        page.bind(testWallpaper("a", url = "slow"))
        card.bindWallpaper(testWallpaper("a", url = "slow"))
        thumb.bind(testWallpaper("b", url = "fast"))
        page.bind(testWallpaper("b", url = "fast"))
        card.bindWallpaper(testWallpaper("b", url = "fast"))
        // The condition never holds, so the looper keeps running until idleUntil's bound. This
        // gives the delayed "slow" red result time to arrive after "fast".
        idleUntil(5) { false }

        thumb.itemView.performClick()
        page.itemView.findViewById<View>(Ids.chipDownload).performClick()
        assertEquals(listOf("b"), opened)
        assertEquals(listOf("b"), downloads)
        assertEquals("b", page.getCurrentEntity()?.imageId)
        // The card must show blue from "b", not the late red from "a".
        assertEquals(Color.BLUE, (card.itemView.findViewById<ImageView>(Ids.imageView).drawable as ColorDrawable).color)

        // A wallpaper whose thumbnail fails leaves nothing to open, not the last one's click.
        thumb.bind(testWallpaper("c", url = "bad"))
        // Lets the failing request finish before clicking.
        idleUntil(1) { false }
        thumb.itemView.performClick()
        assertEquals(listOf("b"), opened)
    }
}
