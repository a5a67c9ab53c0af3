/*
 * Opens the full-screen wallpaper viewer from a Home thumbnail and checks it end to end under
 * Robolectric, with the image server rule in place. openFromHome taps a grid row until navigation
 * lands and then waits for the viewer's visible page to show the same wallpaper. pageOf finds that
 * visible page. The tests cover swiping and the ad page, the bottom bar across recreation, and the
 * favorite, download and share chips. They also cover the offline card and back button, the
 * set-wallpaper screen through the shadow WallpaperManager, and a write failure through
 * FailingWallpaperManager.
 */
package app.wallpapers.unicorn.view.wallpaper

import org.junit.Rule
import testing.ImageServerRule
import testing.appPrefs
import testing.current
import testing.idleUntil
import testing.loseNetwork
import testing.nextChooser
import testing.navHost
import testing.startFromWelcome
import androidx.core.content.FileProvider
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Rect
import java.io.IOException
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWallpaperManager
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.data.remote.cloudflare.CloudflareImageFetcher
import app.prefs.SharedPrefsHandler
import app.res2.Ids
import app.res2.Strings
import app.ui.state.HomeItems
import app.wallpapers.unicorn.view.activity.MainActivity
import app.wallpapers.unicorn.view.adapters.FullScreenAdapter
import app.wallpapers.unicorn.view.home.HomeFragment
import app.wallpapers.unicorn.view.set_wallpaper.SetWallpaperFragment
import app.wallpapers.unicorn.welcome.WelcomeActivity
import cloudflare.ImagesServer
import java.io.File
import java.time.Duration
import org.junit.After
import app.wallpapers.unicorn.view.activity.handlers.UiStateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperViewerTest {
    @get:Rule
    val imageServer = ImageServerRule()

    /** Opens the thumbnail at [position] of Home; returns the viewer and the wallpaper's image id. */
    private fun openFromHome(activity: MainActivity, position: Int = 3): Pair<WallpaperFragment, String> {
        val home = current(activity) as HomeFragment
        val rv = home.binding.recyclerView
        // Waits until the adapter has more items than position and the row is bound.
        idleUntil { (rv.adapter?.itemCount ?: 0) > position && rv.findViewHolderForAdapterPosition(position) != null }
        @Suppress("UNCHECKED_CAST")
        val id = ((rv.adapter as androidx.recyclerview.widget.ListAdapter<HomeItems, *>).currentList[position]).wallpaper!!.imageId
        idleUntil {
            // Scrolls only when the row is not laid out, then idles so a holder exists before the
            // click.
            if (rv.findViewHolderForAdapterPosition(position) == null) { rv.scrollToPosition(position); shadowOf(Looper.getMainLooper()).idle() }
            val h = rv.findViewHolderForAdapterPosition(position)
            h?.itemView?.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Each pass taps again until navigation lands on the viewer.
            navHost(activity).navController.currentDestination?.id == Ids.wallpaperFragment
        }
        val viewer = current(activity) as WallpaperFragment
        // The viewer is ready only when its first visible page shows the tapped wallpaper, not
        // merely when its list is filled.
        idleUntil { viewer.wallpaperAdapter.itemCount > 0 && pageOf(viewer)?.getCurrentEntity()?.imageId == id }
        return viewer to id
    }

    /**
     * Returns null when the visible page is an ad, because the safe cast fails on the ad holder.
     */
    private fun pageOf(viewer: WallpaperFragment): FullScreenAdapter.FullScreenImageViewHolder? {
        val lm = viewer.binding.recyclerView.layoutManager as LinearLayoutManager
        val pos = lm.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION, which is -1, when nothing
        // is laid out.
        if (pos < 0) return null
        return viewer.binding.recyclerView.findViewHolderForAdapterPosition(pos) as? FullScreenAdapter.FullScreenImageViewHolder
    }

    @Test
    fun openedFromHomeShowsThatWallpaperAndSwipesToTheNextAndToAnAdPage() {
        val activity = startFromWelcome()
        val (viewer, id) = openFromHome(activity)
        assertEquals(id, pageOf(viewer)!!.getCurrentEntity()!!.imageId)
        val rv = viewer.binding.recyclerView
        val lm = rv.layoutManager as LinearLayoutManager
        val start = lm.findFirstVisibleItemPosition()
        // Swipes to the next page and waits until the view model's currentWallpaper follows that
        // page's wallpaper.
        rv.smoothScrollToPosition(start + 1)
        idleUntil(10) { viewer.viewModel.currentWallpaper.value?.imageId == viewer.wallpaperAdapter.currentList[start + 1].wallpaper?.imageId }
        assertEquals(viewer.wallpaperAdapter.currentList[start + 1].wallpaper!!.imageId, viewer.viewModel.currentWallpaper.value!!.imageId)
        val types = (0 until viewer.wallpaperAdapter.itemCount).map { viewer.wallpaperAdapter.getItemViewType(it) }
        // Index 8 in the viewer's list must be an ad page, of type 2.
        assertEquals(2, types[8])
        rv.scrollToPosition(8)
        idleUntil(5) { rv.findViewHolderForAdapterPosition(8) != null }
        // Scrolling there must bind the ad holder rather than an image holder.
        assertTrue(rv.findViewHolderForAdapterPosition(8) is FullScreenAdapter.FullScreenAdViewHolder)
    }

    @Test
    fun theBottomBarStaysHiddenWhenTheViewerIsRecreated() {
        // A first run through the welcome flow comes before the directly built MainActivity that
        // is recreated below.
        startFromWelcome()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        openFromHome(controller.get())
        // Opening the viewer hides the bottom bar.
        idleUntil(5) { controller.get().binding.bottomNavigationView.visibility == View.GONE }
        controller.recreate()
        // Lets the recreated activity and its fragments settle, because the condition never holds.
        idleUntil(2) { false }
        assertEquals(Ids.wallpaperFragment, navHost(controller.get()).navController.currentDestination?.id)
        // After recreation the viewer is still current and the bar is still hidden.
        assertEquals(View.GONE, controller.get().binding.bottomNavigationView.visibility)
    }

    @Test
    fun favoriteDownloadAndShareChips() {
        val activity = startFromWelcome()
        val (viewer, id) = openFromHome(activity)
        val page = pageOf(viewer)!!.itemView
        val chipFav = page.findViewById<com.google.android.material.chip.Chip>(Ids.chipAddFavorite)
        // Waits until the page has its click listener, since the chip may be bound before the page
        // knows its wallpaper.
        idleUntil { chipFav.hasOnClickListeners() }
        assertEquals(activity.getString(Strings.chipFavoriteAdd), chipFav.text.toString())
        chipFav.performClick()
        // The page is looked up again each pass, because the favorite change may rebind it.
        idleUntil(10) { pageOf(viewer)?.itemView?.findViewById<com.google.android.material.chip.Chip>(Ids.chipAddFavorite)?.text == activity.getString(Strings.chipFavoriteRemove) }
        assertEquals(activity.getString(Strings.chipFavoriteRemove), pageOf(viewer)!!.itemView.findViewById<com.google.android.material.chip.Chip>(Ids.chipAddFavorite).text.toString())
        assertTrue(viewer.viewModel.favorites.value.any { it.wallpaper?.imageId == id })

        val page2 = pageOf(viewer)!!.itemView
        idleUntil { page2.findViewById<View>(Ids.chipDownload).hasOnClickListeners() }
        page2.findViewById<View>(Ids.chipDownload).performClick()
        idleUntil(5) { shadowOf((RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)).requestCount > 0 }
        val dm = shadowOf((RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager))
        // Exactly one request must be queued for a single click.
        assertEquals(1, dm.requestCount)
        val entity = viewer.viewModel.currentWallpaper.value!!
        // Takes the first id from 0 to 20 that has a request, and checks that it downloads the
        // current wallpaper's original-resolution URL.
        val request = (0L..20L).firstNotNullOf { dm.getRequest(it) }
        assertEquals(Uri.parse(entity.originalResUrl), shadowOf(request).uri)
        // Once downloaded, the "go to gallery" balloon shows; its dismissal clears the tip for the next one.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        // Uses the same id as the request above, so the broadcast completes that download.
        val downloadId = (0L..20L).first { dm.getRequest(it) != null }
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId))
        idleUntil(5) { UiStateHolder.showMyGalleryDownloadTip.value }
        assertTrue(UiStateHolder.showMyGalleryDownloadTip.value)
        // With no further action from the test, the tip must clear on its own within the wait.
        idleUntil(15) { !UiStateHolder.showMyGalleryDownloadTip.value }
        assertFalse(UiStateHolder.showMyGalleryDownloadTip.value)

        page2.findViewById<View>(Ids.chipShare).performClick()
        val started = nextChooser()
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        @Suppress("DEPRECATION")
        val send = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser wraps a SEND intent whose stream is a content URI, not a file path.
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
    }

    @Test
    fun offlineWarningCardShowsAndCloses() {
        val activity = startFromWelcome()
        val (viewer, _) = openFromHome(activity)
        loseNetwork()
        shadowOf(Looper.getMainLooper()).idle()
        // Asks the viewer to rebind its current page, so the page picks up the lost network.
        viewer.notifyCurrentItem()
        idleUntil(5) { pageOf(viewer)?.itemView?.findViewById<View>(Ids.cardOfflineWarning)?.visibility == View.VISIBLE }
        val card = pageOf(viewer)!!.itemView.findViewById<View>(Ids.cardOfflineWarning)
        assertEquals(View.VISIBLE, card.visibility)
        pageOf(viewer)!!.itemView.findViewById<View>(Ids.btnCloseOfflineWarning).performClick()
        // Closing hides the card at once, without idling the looper.
        assertEquals(View.GONE, card.visibility)
        // The page's back button leaves the viewer for Home.
        pageOf(viewer)!!.itemView.findViewById<View>(Ids.btnBack).performClick()
        idleUntil(5) { navHost(activity).navController.currentDestination?.id == Ids.homeFragment }
        assertEquals(Ids.homeFragment, navHost(activity).navController.currentDestination?.id)
    }

    /**
     * Opens the viewer, taps the set-wallpaper card once its listener exists, and waits until both
     * the destination and the fragment are the set screen. It returns only after the preview has a
     * drawable and the home-screen button has its listener.
     */
    private fun openSetScreen(activity: MainActivity): SetWallpaperFragment {
        val (viewer, _) = openFromHome(activity)
        val page = pageOf(viewer)!!.itemView
        idleUntil { page.findViewById<View>(Ids.cardSetWallpaper).hasOnClickListeners() }
        page.findViewById<View>(Ids.cardSetWallpaper).performClick()
        idleUntil(5) { navHost(activity).navController.currentDestination?.id == Ids.setWallpaperFragment }
        assertEquals(Ids.setWallpaperFragment, navHost(activity).navController.currentDestination?.id)
        idleUntil(5) { current(activity) is SetWallpaperFragment }
        val set = current(activity) as SetWallpaperFragment
        idleUntil { set.binding.imageView.drawable != null && set.binding.btnSetAsHomeScreen.hasOnClickListeners() }
        return set
    }

    @Test
    fun setWallpaperScreen() {
        val activity = startFromWelcome()
        val b = openSetScreen(activity).binding
        assertNotNull(b.imageView.drawable)
        // The indicator showed while the picture loaded (it starts gone) and is hidden once drawn.
        idleUntil(5) { b.progressIndicator.visibility == View.INVISIBLE }
        assertEquals(View.INVISIBLE, b.progressIndicator.visibility)
        assertEquals(View.VISIBLE, b.cardTips.visibility)
        b.btnSetAsHomeScreen.performClick()
        // The feedback card shows straight after the click, before the write finishes.
        assertEquals(View.VISIBLE, b.feedbackCardView.visibility)
        val wm = shadowOf(WallpaperManager.getInstance(activity))
        idleUntil(5) { wm.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        val bmp = wm.getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        // The written bitmap has the preview view's width and height.
        assertEquals(b.imageView.width, bmp.width)
        assertEquals(b.imageView.height, bmp.height)
        // Once the write is done, the feedback card hides again.
        idleUntil(5) { b.feedbackCardView.visibility == View.GONE }
        assertEquals(View.GONE, b.feedbackCardView.visibility)
        b.btnSetAsLockScreen.performClick()
        idleUntil(5) { wm.getBitmap(WallpaperManager.FLAG_LOCK) != null }
        assertNotNull(wm.getBitmap(WallpaperManager.FLAG_LOCK))
        b.fabHideElements.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        // Hiding the mock elements fades them to 0.1 alpha within 800 ms, which the 0.01 tolerance
        // accepts.
        assertEquals(0.1f, b.mockElements.alpha, 0.01f)
        b.btnCloseTips.performClick()
        assertEquals(View.GONE, b.cardTips.visibility)
        // Closing the tips card marks the tutorial as done.
        assertTrue(SharedPrefsHandler(activity).isTutorialDone())
    }

    @Test
    @Config(shadows = [FailingWallpaperManager::class])
    fun aFailedWallpaperWriteHidesTheFeedbackCard() {
        val b = openSetScreen(startFromWelcome()).binding
        b.btnSetAsHomeScreen.performClick()
        assertEquals(View.VISIBLE, b.feedbackCardView.visibility)
        // The feedback card must still hide when the write throws.
        idleUntil(5) { b.feedbackCardView.visibility == View.GONE }
        assertEquals(View.GONE, b.feedbackCardView.visibility)
    }
}

/** The wallpaper write fails as on a full disk. */
@Implements(WallpaperManager::class)
class FailingWallpaperManager : ShadowWallpaperManager() {
    /**
     * Only the four-argument setBitmap is replaced, and it throws an IOException every time it is
     * called.
     */
    @Implementation
    override fun setBitmap(fullImage: Bitmap?, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int =
        throw IOException("No space left on device")
}
