/*
 * Drives the Favorites and My Gallery tabs of MainActivity under Robolectric, with the image
 * server rule in place. startWithWallpapers waits for the home list so tests can pick entries from
 * it. tab() switches the bottom navigation and waits for both the destination and the fragment.
 * download() completes downloads through the shadow DownloadManager and its completion broadcast.
 * The tests check the empty cards, that favorited or downloaded rows appear and open, that
 * scrolling reports its direction, and the share, favorite and set actions on a gallery card.
 */
package app.wallpapers.unicorn.view.my_gallery

import org.junit.Rule
import testing.ImageServerRule
import testing.nextChooser
import testing.appPrefs
import testing.current
import testing.idleUntil
import testing.navHost
import testing.startFromWelcome
import androidx.core.content.FileProvider
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.core.data.remote.cloudflare.CloudflareImageFetcher
import app.prefs.SharedPrefsHandler
import app.res2.Ids
import app.wallpapers.unicorn.view.activity.MainActivity
import app.wallpapers.unicorn.view.favorites.FavoritesFragment
import app.wallpapers.unicorn.view.set_wallpaper.SetWallpaperFragment
import app.wallpapers.unicorn.view.wallpaper.WallpaperFragment
import app.wallpapers.unicorn.welcome.WelcomeActivity
import cloudflare.ImagesServer
import java.io.File
import java.time.Duration
import scroll.ScrollDirection
import androidx.recyclerview.widget.RecyclerView
import wallpaper.WallpaperEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavoritesAndGalleryTest {
    @get:Rule
    val imageServer = ImageServerRule()

    private fun startWithWallpapers(): MainActivity {
        val main = startFromWelcome()
        // Waits until the view model holds wallpapers, so callers can take rows from it.
        idleUntil { main.wallpaperViewModel.wallpapers.value.isNotEmpty() }
        return main
    }

    private fun tab(activity: MainActivity, id: Int) {
        // Clicks the menu view whose id is the destination id, so the test relies on menu item ids
        // matching destination ids.
        activity.binding.bottomNavigationView.findViewById<View>(id).performClick()
        idleUntil(5) { navHost(activity).navController.currentDestination?.id == id }
        // The favorites id maps to "Favorites" and any other id to "Gallery", so this helper only
        // serves those two tabs.
        idleUntil(5) { current(activity).javaClass.simpleName.contains(if (id == Ids.favoritesFragment) "Favorites" else "Gallery") }
    }

    @Test
    fun favoritesEmptyThenAFavoriteShowsAndOpensFullScreen() {
        val activity = startWithWallpapers()
        tab(activity, Ids.favoritesFragment)
        val favorites = current(activity) as FavoritesFragment
        // Before anything is favorited, the empty card must show.
        idleUntil(5) { favorites.binding.emptyFavoritesCard.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, favorites.binding.emptyFavoritesCard.visibility)

        // Skips list items without a wallpaper, such as non-wallpaper rows.
        val entity = activity.wallpaperViewModel.wallpapers.value.first { it.wallpaper != null }.wallpaper!!
        // Passes the entity's current flag. From a fresh start the test expects this call to add
        // the wallpaper to favorites.
        activity.wallpaperViewModel.onFavoriteClick(entity.imageId, entity.isFavorite)
        val rv = favorites.binding.recyclerView
        // Waits for exactly one row whose holder is bound, so it can be clicked.
        idleUntil { rv.adapter?.itemCount == 1 && rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.GONE, favorites.binding.emptyFavoritesCard.visibility)
        // The click sits inside the wait, so each pass taps again until navigation lands on the
        // viewer.
        idleUntil {
            rv.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            navHost(activity).navController.currentDestination?.id == Ids.wallpaperFragment
        }
        val viewer = current(activity) as WallpaperFragment
        // The viewer's arguments must record that it was opened from favorites.
        assertTrue(viewer.args.fromFavorites)
        idleUntil { viewer.wallpaperAdapter.itemCount == 1 }
        // Opened from favorites, the viewer holds only that one wallpaper.
        assertEquals(entity.imageId, viewer.wallpaperAdapter.currentList.single().wallpaper!!.imageId)
    }

    /** Downloads [rows] one after another, each finished through DownloadManager's broadcast. */
    private fun download(activity: MainActivity, rows: List<WallpaperEntity>) {
        // Each row goes through a full start, complete and confirm cycle before the next row
        // starts, so request ids cannot be confused.
        val dm = RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        for (row in rows) {
            activity.wallpaperViewModel.startDownload(row.originalResUrl, row.imageId)
            // Scans ids 0 to 40 and takes the highest one that has a request, which is the one
            // startDownload just queued. This assumes fewer than 41 requests per test.
            val id = (0L..40L).last { shadowOf(dm).getRequest(it) != null }
            // The request is marked successful before the broadcast, so whatever reads its status
            // on ACTION_DOWNLOAD_COMPLETE finds it done.
            shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL)
            activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            // Waits until the row appears in myGallery before the next download starts.
            idleUntil(5) { activity.wallpaperViewModel.myGallery.value.any { it.wallpaper?.imageId == row.imageId } }
        }
    }

    /** Scrolls [rv] down, then up, checking the direction the main screen's bottom bar follows. */
    private fun scrollDownAndUp(activity: MainActivity, rv: RecyclerView) {
        // Needs at least 4 rows and a bound first row before scrolling.
        idleUntil { (rv.adapter?.itemCount ?: 0) >= 4 && rv.findViewHolderForAdapterPosition(0) != null }
        rv.scrollBy(0, 300)
        // Each scroll is followed by a wait for the matching direction, because the state updates
        // asynchronously.
        idleUntil(2) { activity.wallpaperViewModel.scrollState.value == ScrollDirection.DOWN }
        assertEquals(ScrollDirection.DOWN, activity.wallpaperViewModel.scrollState.value)
        rv.scrollBy(0, -100)
        idleUntil(2) { activity.wallpaperViewModel.scrollState.value == ScrollDirection.UP }
        assertEquals(ScrollDirection.UP, activity.wallpaperViewModel.scrollState.value)
    }

    @Test
    fun scrollingTheFavoritesAndMyGalleryListsReportsTheDirection() {
        val activity = startWithWallpapers()
        // Every row is favorited and 4 are downloaded, so both lists have rows to scroll.
        val rows = activity.wallpaperViewModel.wallpapers.value.mapNotNull { it.wallpaper }
        rows.forEach { activity.wallpaperViewModel.onFavoriteClick(it.imageId, it.isFavorite) }
        download(activity, rows.take(4))
        tab(activity, Ids.favoritesFragment)
        scrollDownAndUp(activity, (current(activity) as FavoritesFragment).binding.recyclerView)
        tab(activity, Ids.myGalleryFragment)
        scrollDownAndUp(activity, (current(activity) as MyGalleryFragment).binding.recyclerView)
    }

    @Test
    fun aDownloadedWallpaperShowsInMyGalleryWithShareFavoriteAndSet() {
        val activity = startWithWallpapers()
        tab(activity, Ids.myGalleryFragment)
        val gallery = current(activity) as MyGalleryFragment
        // Before any download, the gallery's empty card must show.
        idleUntil(5) { gallery.binding.emptyCard.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, gallery.binding.emptyCard.visibility)

        val entity = activity.wallpaperViewModel.wallpapers.value.first { it.wallpaper != null }.wallpaper!!
        download(activity, listOf(entity))
        val rv = gallery.binding.recyclerView
        // Elvis binds tighter than the comparison, so this reads as (itemCount ?: 0) > 0.
        idleUntil { rv.adapter?.itemCount ?: 0 > 0 && rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.GONE, gallery.binding.emptyCard.visibility)
        val card = rv.findViewHolderForAdapterPosition(0)!!.itemView

        card.findViewById<View>(Ids.btnShare).performClick()
        val started = nextChooser()
        // Sharing must start a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        gallery.onResume()

        card.findViewById<View>(Ids.btnFavorite).performClick()
        // The favorite button on a gallery card must add that wallpaper to the view model's
        // favorites.
        idleUntil(5) { activity.wallpaperViewModel.favorites.value.any { it.wallpaper?.imageId == entity.imageId } }
        assertTrue(activity.wallpaperViewModel.favorites.value.any { it.wallpaper?.imageId == entity.imageId })

        // The row is looked up again rather than reusing card, since the list may have rebound
        // after the favorite change.
        idleUntil(5) { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(Ids.btnSet).performClick()
        idleUntil(5) { navHost(activity).navController.currentDestination?.id == Ids.setWallpaperFragment }
        assertEquals(Ids.setWallpaperFragment, navHost(activity).navController.currentDestination?.id)
        // Waits for the fragment itself, not only the destination id, before checking its type.
        idleUntil(5) { current(activity) is SetWallpaperFragment }
        assertTrue(current(activity) is SetWallpaperFragment)
    }
}
