/*
 * Launches the main activity under Robolectric with native graphics and checks its navigation,
 * dialogs and reactions to its view models. launch builds and sets up the activity, then idles the
 * looper for one second; destination reads the current destination id from the nav host. The tests
 * cover the bottom-bar tabs and back handling with the close prompt, the one-time offline dialog,
 * and hiding the bar on scroll. They also cover the interstitial on the tenth swipe, the session
 * analytics report on stop, and network loss after a restart.
 */
package app.wallpapers.unicorn.view.activity

import alr.core.utils.network.status.NetworkStatus
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.ads.admob.AdState
import app.ads.admob.ConsentManager
import app.ui.state.AdEvent
import kotlinx.coroutines.launch
import org.robolectric.RuntimeEnvironment
import app.res2.Ids
import app.ui.OfflineDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import scroll.ScrollDirection
import scroll.ScrollState
import testing.loseNetwork

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /**
     * idleFor moves the clock forward, so delayed main-thread work due within that time also runs.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get().also { idle() }

    private fun destination(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(Ids.fragmentContainerView) as NavHostFragment)
            .navController.currentDestination!!.id

    @Test
    fun theBottomBarMovesBetweenTabsAndBackReturnsHomeWhereItAsksToClose() {
        val activity = launch()
        assertEquals(Ids.homeFragment, destination(activity))
        for (tab in listOf(Ids.favoritesFragment, Ids.myGalleryFragment, Ids.settingsFragment)) {
            // Setting selectedItemId acts like a tap on that tab.
            activity.binding.bottomNavigationView.selectedItemId = tab
            idle()
            assertEquals(tab, destination(activity))
        }

        // From a tab other than home, back returns to home instead of closing.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(Ids.homeFragment, destination(activity))

        // Back on home opens a close prompt instead of finishing the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The negative button keeps the activity open; the prompt is then opened again, and its
        // positive button finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theOfflineDialogOpensOnceWhenTheSharedViewModelAsks() {
        val activity = launch()
        activity.sharedViewModel.showOfflineDialog()
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(OfflineDialogFragment.TAG))
        (activity.supportFragmentManager.findFragmentByTag(OfflineDialogFragment.TAG) as OfflineDialogFragment).dismiss()
        idle()
        // A second request after the dismissal must not open the dialog again.
        activity.sharedViewModel.showOfflineDialog()
        idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(OfflineDialogFragment.TAG))
    }

    @Test
    fun scrollingDownHidesTheBottomBarAndUpShowsIt() {
        val activity = launch()
        val bar = activity.binding.bottomNavigationView
        // DOWN hides the bar; UP brings it back and resets its translation to zero.
        activity.wallpaperViewModel.updateScrollState(ScrollState.Scrolling(ScrollDirection.DOWN, 40))
        idle()
        assertEquals(View.GONE, bar.visibility)
        activity.wallpaperViewModel.updateScrollState(ScrollState.Scrolling(ScrollDirection.UP, 40))
        idle()
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(0f, bar.translationY)
    }

    @Test
    fun theTenthImageSwipeShowsTheInterstitialAndOnceClosedTheNextOneLoads() {
        // Consent is gathered on a separate activity before the main activity launches.
        ConsentManager(RuntimeEnvironment.getApplication()).gatherConsent(Robolectric.buildActivity(Activity::class.java).setup().get()) {}
        idle()
        val activity = launch()
        val states = mutableListOf<AdState>()
        activity.lifecycleScope.launch { activity.adMobViewModel.interstitialState.collect { states += it } }
        // Nine swipes must cause no interstitial state; the tenth starts the show.
        repeat(9) { activity.sharedViewModel.onSwipe(false) }
        idle()
        assertEquals(emptyList<AdState>(), states)
        activity.sharedViewModel.onSwipe(false)
        idle(2)
        assertEquals(
            listOf(AdState.SHOWING, AdState.VISIBLE, AdState.CLOSED, AdState.IDLE, AdState.LOADING, AdState.LOADED),
            states,
        )
        // After the show, the swipe counter's replayed value is the reset event.
        assertEquals(AdEvent.ResetEvent.INSTANCE, activity.sharedViewModel.swipeCount.replayCache.single())
        // The loading overlay is hidden again once the ad has closed.
        assertEquals(View.GONE, activity.binding.loadingContainer.visibility)
    }

    @Test
    fun stoppingSendsTheSessionReport() {
        // Clears earlier log lines, so single() sees only this run's report.
        ShadowLog.clear()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        idle()
        controller.pause().stop()
        val report = ShadowLog.getLogsForTag("FirebaseAnalytics").single().msg
        assertTrue(report, report.startsWith("logEvent session_actions_report {"))
        // Each counter must appear as key= in the logged report, whatever its value.
        for (counter in listOf("img_swipes", "ad_inter_show", "img_download", "img_shares", "img_fav", "time_spent")) {
            assertTrue(counter, report.contains("$counter="))
        }
    }

    @Test
    fun afterAStopAndARestartALostNetworkIsSeen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        idle()
        // Runs a full stop and restart cycle, then checks that a network lost afterwards still
        // reaches the observer's state.
        controller.pause().stop().restart().resume()
        loseNetwork()
        // The state is read straight after loseNetwork, with no looper idle between.
        assertEquals(NetworkStatus.Offline, controller.get().networkObserver.state.value)
    }
}
