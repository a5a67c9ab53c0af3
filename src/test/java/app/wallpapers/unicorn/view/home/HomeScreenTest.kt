/*
 * Drives MainActivity's home screen under Robolectric, with ImageServerRule applied to every test.
 * Most tests begin with startFromWelcome, reach the fragment through home(), and use idleUntil to
 * wait for asynchronous loading before they assert. The tests cover the grid's row layout and ad
 * slot, the dark mode and settings buttons, and an offline start with and without cached
 * thumbnails. They also cover the memory game reached from the offline message, scroll direction
 * and span sizes, and the arguments of the action to the wallpaper screen.
 */
package app.wallpapers.unicorn.view.home

import org.junit.Rule
import testing.ImageServerRule
import testing.appPrefs
import testing.current
import testing.idleUntil
import testing.loseNetwork
import testing.navHost
import testing.startFromWelcome
import android.app.UiModeManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.res2.Strings
import app.di.factories.WallpaperDatabaseFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.wallpapers.unicorn.view.memory_game.CardEntity
import app.wallpapers.unicorn.view.memory_game.MemoryGameState
import app.wallpapers.unicorn.view.memory_game.MemoryGameViewModel
import com.google.android.gms.ads.AdView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.data.remote.cloudflare.CloudflareImageFetcher
import app.prefs.SharedPrefsHandler
import app.res2.Ids
import app.wallpapers.unicorn.view.activity.MainActivity
import app.wallpapers.unicorn.welcome.WelcomeActivity
import cloudflare.ImagesServer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import androidx.recyclerview.widget.GridLayoutManager
import scroll.ScrollDirection

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest {
    /**
     * JUnit 4 builds a new test class instance for each test method, so every test gets its own
     * rule instance.
     */
    @get:Rule
    val imageServer = ImageServerRule()

    /**
     * Takes the first child fragment of the nav host, so the cast only holds while Home is the
     * current destination; after navigating away it would fail.
     */
    private fun home(activity: MainActivity) = navHost(activity).childFragmentManager.fragments.first() as HomeFragment


    @Test
    fun homeShowsTheStoredWallpapersAsHeaderThumbnailsAndABannerInTheAdSlot() {
        // The server serves 14 wallpapers (+4 app-bar headers).
        val activity = startFromWelcome()
        val binding = home(activity).binding
        // Waits for the full list and also for the grid's alpha to reach 1, so the alpha and
        // shimmer checks below see the settled crossfade rather than a frame in the middle of it.
        idleUntil { binding.recyclerView.adapter?.itemCount == 12 && binding.recyclerView.alpha == 1f }
        val adapter = binding.recyclerView.adapter!!
        // 14 wallpapers: the header holds 4, then 10 thumbnails with an ad slot after the 8th.
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        // Worked layout: type 0 is the header at position 0, type 1 covers eight thumbnails at
        // positions 1 to 8, type 2 is the ad slot at 9, and two more thumbnails sit at 10 and 11,
        // giving 12 items. Four header wallpapers plus 10 thumbnails make the 14 served
        // wallpapers.
        assertEquals(listOf(0) + List(8) { 1 } + 2 + List(2) { 1 }, types)
        assertEquals(1f, binding.recyclerView.alpha)
        assertEquals(0f, binding.shimmerFrameLayout.alpha)
        assertFalse(binding.shimmerFrameLayout.isShimmerStarted)
        assertEquals(View.GONE, binding.offlineMessageLayout.visibility)
        val rv = binding.recyclerView
        val header = rv.findViewHolderForAdapterPosition(0)!!.itemView
        // The header row's container holds one child per header wallpaper, hence 4.
        assertEquals(4, header.findViewById<android.widget.LinearLayout>(Ids.newImagesContainer)!!.childCount)
        assertTrue(binding.headerTitle.text.isNotEmpty())
        // Consent was gathered on the welcome screen: the inline pool fills and the slot shows a banner.
        idleUntil { activity.adMobViewModel.inlineAdPool.value.isNotEmpty() }
        // Position 9 is the ad slot from the type list above. Scrolling lays it out so that a view
        // holder exists for it.
        rv.scrollToPosition(9)
        idleUntil(2) { rv.findViewHolderForAdapterPosition(9) != null }
        val slot = rv.findViewHolderForAdapterPosition(9)!!.itemView.findViewById<ViewGroup>(Ids.adContainer)
        assertEquals(View.VISIBLE, slot.visibility)
        // The banner is expected as the slot container's first child.
        assertTrue(slot.getChildAt(0) is AdView)
    }

    @Test
    fun darkModeButtonTogglesNightMode() {
        val activity = startFromWelcome()
        val binding = home(activity).binding
        // The click must both store the dark mode preference and set the application night mode on
        // UiModeManager, which the Robolectric shadow records.
        binding.darkModeBtn.performClick()
        assertTrue(SharedPrefsHandler(activity).isDarkMode())
        val uiMode = activity.getSystemService(UiModeManager::class.java)
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiMode).applicationNightMode)
    }

    @Test
    fun settingsButtonOpensSettings() {
        val activity = startFromWelcome()
        home(activity).binding.settingsBtn.performClick()
        // Runs the navigation that the click posted, so the current destination can be read
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Ids.settingsFragment, navHost(activity).navController.currentDestination!!.id)
    }

    @Test
    fun anOfflineStartAfterAnOnlineOneShowsTheThumbnailsItCached() {
        // The first start runs online so that thumbnails get cached for the offline start below.
        startFromWelcome()
        val dao = WallpaperDatabaseFactory.provideWallpaperDatabase(RuntimeEnvironment.getApplication()).getWallpaperDao()
        // Queries the DAO with runBlocking on Dispatchers.IO, so the query runs off the main
        // thread. It takes the flow's first emission and keeps only rows that have a
        // cachedThumbUri.
        fun cached() = runBlocking(Dispatchers.IO) { dao.rawEntitiesBySeed(1).first() }.mapNotNull { it.cachedThumbUri }
        idleUntil { cached().isNotEmpty() }
        // Network is cut before the second start, so that Home can fill only from what the first
        // run cached.
        loseNetwork()
        val binding = home(startFromWelcome()).binding
        idleUntil { (binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        assertTrue(binding.recyclerView.adapter!!.itemCount > 0)
        // The offline message stays hidden because cached content is available to show.
        assertEquals(View.GONE, binding.offlineMessageLayout.visibility)
        // Every cached URI must still point to an existing file.
        assertTrue(cached().all { File(it).exists() })
    }

    @Test
    fun offlineTheMessageOpensTheMemoryGameWhereEveryPairFoundShowsTheMovesAndRestartDealsAgain() {
        // The activity is created before the network is lost and only then started and resumed, so
        // it comes up offline. It skips the welcome flow entirely.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        loseNetwork()
        val activity = controller.start().postCreate(null).resume().visible().get()
        val binding = home(activity).binding
        idleUntil(5) { binding.offlineMessageLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.offlineMessageLayout.visibility)
        // While offline, the shimmer placeholder is removed instead of being left loading.
        assertEquals(View.GONE, binding.shimmerFrameLayout.visibility)
        binding.offlineBtnPlayGame.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Ids.memoryGameFragment, navHost(activity).navController.currentDestination!!.id)

        val game = current(activity).requireView()
        val board = game.findViewById<RecyclerView>(Ids.recyclerView)
        // Reading the state through the activity's ViewModelProvider only sees the game if the
        // game screen uses this activity-scoped instance.
        val vm = ViewModelProvider(activity)[MemoryGameViewModel::class.java]
        // This is a snapshot of the first dealt board. tap() finds positions by index in this
        // list, so the adapter's order must match it.
        val cards = (vm.gameState.value as MemoryGameState.Playing).board
        fun tap(card: CardEntity) {
            val position = cards.indexOf(card)
            board.scrollToPosition(position)
            idleUntil(2) { board.findViewHolderForAdapterPosition(position) != null }
            board.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // Waits until the game leaves any intermediate state and is Playing again or Win, so
            // the next tap is not sent mid-check.
            idleUntil(2) { vm.gameState.value is MemoryGameState.Playing || vm.gameState.value is MemoryGameState.Win }
        }
        // A face-up card tapped again is not a pair with itself.
        tap(cards[0]); idleUntil(1) { false }; tap(cards[0])
        // Destructures each pairId group as exactly two cards and taps both, which matches every
        // pair and ends in Win.
        cards.groupBy { it.pairId }.values.forEach { (a, b) -> tap(a); tap(b) }
        val endCard = game.findViewById<View>(Ids.endGameCard)
        assertEquals(View.VISIBLE, endCard.visibility)
        // The expected count is the string "6" formatted through memoryGameMoveCount, read from
        // the end card's count text.
        assertEquals(activity.getString(Strings.memoryGameMoveCount, "6"), game.findViewById<TextView>(Ids.engGameCountTxt).text.toString())

        game.findViewById<View>(Ids.btnRestartGame).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, endCard.visibility)
        // Restart must deal a fresh Playing board with no card flipped or matched.
        assertTrue((vm.gameState.value as MemoryGameState.Playing).board.none { it.isFlipped || it.isMatched })
    }

    @Test
    fun scrollingTheGridReportsTheDirectionAndHeaderAndAdRowsSpanTheGrid() {
        val activity = startFromWelcome()
        val rv = home(activity).binding.recyclerView
        idleUntil { rv.adapter?.itemCount == 12 }
        val spans = (rv.layoutManager as GridLayoutManager).spanSizeLookup
        // Header (0) and ad slot (9) take 2 spans while a thumbnail (1) takes 1, so full-width
        // rows cover the whole two-column grid.
        assertEquals(listOf(2, 1, 2), listOf(spans.getSpanSize(0), spans.getSpanSize(1), spans.getSpanSize(9)))
        // Scrolls down 300 px and then up 100 px. The view model's scrollState follows the
        // direction of the most recent scroll, not the net offset.
        rv.scrollBy(0, 300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ScrollDirection.DOWN, activity.wallpaperViewModel.scrollState.value)
        rv.scrollBy(0, -100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ScrollDirection.UP, activity.wallpaperViewModel.scrollState.value)
    }

    @Test
    fun homeToWallpaperCarriesTheTransitionNameAndTheHeaderFlag() {
        // Uses the generated directions class, whose arguments bundle carries transName and
        // fromHeader.
        val args = HomeFragmentDirections.HomeToWallpaper("thumb_7", true).arguments
        // The no-argument constructor compiles only because every argument has a default.
        // fromFavorites is left at its default, which the last assertion expects to be false.
        assertEquals(Ids.homeToWallpaper, HomeFragmentDirections.HomeToWallpaper().actionId)
        assertEquals("thumb_7", args.getString("transName"))
        assertTrue(args.getBoolean("fromHeader"))
        assertFalse(args.getBoolean("fromFavorites"))
    }
}
