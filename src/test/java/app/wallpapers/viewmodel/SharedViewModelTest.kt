/*
 * Checks that SharedViewModel counts image and ad swipes and asks for a review on the fourth image
 * swipe, using real collaborators built on a plain Application. The collector runs on
 * Dispatchers.Main, so each idle() of the main looper delivers what has been emitted up to that
 * point.
 */
package app.wallpapers.viewmodel

import alr.core.utils.network.status.NetworkObserver
import android.app.Application
import android.os.Looper
import app.ads.admob.ConsentManager
import app.prefs.SharedPrefsHandler
import app.ui.state.AdEvent
import app.wallpapers.viewmodel.handlers.AdaptersHandler
import app.wallpapers.viewmodel.handlers.StatsHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import utils.AppUtils

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedViewModelTest {

    @Test
    fun theFourthImageSwipeAsksForTheReviewAndSwipesAreCounted() {
        val app: Application = RuntimeEnvironment.getApplication()
        val network = NetworkObserver(app)
        val vm = SharedViewModel(network, AdaptersHandler(network), SharedPrefsHandler(app), ConsentManager(app), AppUtils(app))
        // Under Robolectric, Dispatchers.Main runs on the main looper, so nothing here runs until
        // the looper is idled.
        val scope = CoroutineScope(Dispatchers.Main)
        val reviews = mutableListOf<Boolean>()
        scope.launch { vm.reviewRequest.collect { reviews += it } }
        // The collector subscribes before any swipe, so no review request is missed.
        shadowOf(Looper.getMainLooper()).idle()
        // Counts are compared as differences from this snapshot, so totals already held in
        // StatsHandler do not matter.
        val before = StatsHandler.statsFlow().value

        repeat(3) { vm.onSwipe(false) }
        vm.onSwipe(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Boolean>(), reviews)
        // Three false swipes and this null one make four image swipes (the true one counts as an
        // ad swipe), and the fourth image swipe emits true.
        vm.onSwipe(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), reviews)

        val after = StatsHandler.statsFlow().value
        assertEquals(4, after.imgSwipes - before.imgSwipes)
        assertEquals(1, after.adSwipes - before.adSwipes)
        assertEquals(AdEvent.OnImageCountEvent(4), vm.swipeCount.replayCache.single())
        scope.cancel()
    }
}
