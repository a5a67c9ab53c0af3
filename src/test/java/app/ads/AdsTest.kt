/*
 * Exercises the AdMob layer under Robolectric: consent gathering, the inline and native ad pools,
 * and the interstitial's state sequence. Helpers build an activity with the app theme, gather
 * consent on a throwaway activity, and create both pool handlers over one network observer. Fill
 * loops run on a main-dispatcher scope while the tests advance the main looper's clock. The pools
 * are expected to fill only once consent exists and to refill after a failed load or after being
 * emptied. Each test that launches work cancels the shared scope at its end.
 */
package app.ads

import alr.core.utils.network.status.NetworkObserver
import alr.core.utils.ui.ScreenDimensionsUtil
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ads.admob.AdState
import app.ads.admob.ConsentManager
import app.ads.handlers.AdMobInlineHandler
import app.ads.handlers.AdMobInterHandler
import app.ads.handlers.AdMobNativeHandler
import model.AdLoadState
import nativeads.AdPoolState
import app.ads.handlers.AdViewListener
import app.ads.handlers.NativeAdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failing child from cancelling the others, and Dispatchers.Main runs
     * on the Robolectric main looper, so work moves only when idle() runs it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Advances the main looper's clock one second per step, running delayed tasks as they come
     * due; idle(10) covers ten seconds of posted and delayed work.
     */
    private fun idle(seconds: Int = 1) = repeat(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    /**
     * The theme is set before setup(), so the activity's views inflate against the app theme.
     */
    private fun activity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(alr.wallpapers.unicorn.R.style.Theme_Unicorn) }.setup().get()

    private fun consentGathered(): ConsentManager {
        val consent = ConsentManager(app)
        // The result callback is ignored; callers only need the manager's consent state.
        consent.gatherConsent(Robolectric.buildActivity(Activity::class.java).setup().get()) {}
        idle()
        return consent
    }

    @Test
    fun consentGatheredThroughTheManagerLetsAdsBeRequested() {
        val consent = ConsentManager(app)
        // A fresh manager refuses ad requests until consent is gathered.
        assertFalse(consent.canRequestAds())
        var result: Boolean? = null
        consent.gatherConsent(Robolectric.buildActivity(Activity::class.java).setup().get()) { result = it }
        idle()
        assertEquals(true, result)
        assertTrue(consent.canRequestAds())
        assertTrue(consent.isPrivacyOptionsRequired())
    }

    private fun pools(consent: ConsentManager): Pair<AdMobInlineHandler, AdMobNativeHandler> {
        val network = NetworkObserver(app)
        // Both handlers share the given consent manager, so consent given later reaches both
        // pools.
        return AdMobInlineHandler(ScreenDimensionsUtil(activity()), app, consent, network) to AdMobNativeHandler(app, consent, network)
    }

    /** Runs the fill loops of both pools for ten seconds. */
    private fun fill(inline: AdMobInlineHandler, native: AdMobNativeHandler) {
        // Each fill loop runs in its own child coroutine, so both pools fill side by side.
        scope.launch { inline.fillPool() }
        scope.launch { native.fillPool() }
        idle(10)
    }

    @Test
    fun theInlineAndNativePoolsFillWithConsentAndNetwork() {
        val (inline, native) = pools(consentGathered())
        fill(inline, native)
        assertTrue(inline.adPool.value.size >= 4)
        assertTrue(inline.adPool.value.all { it.adView != null })
        assertTrue(native.adPool.value.size >= 4)
        // Keys must be distinct, so no native ad is pooled twice under one key.
        assertEquals(native.adPool.value.size, native.adPool.value.map { it.key }.toSet().size)
        scope.cancel()
    }

    @Test
    fun thePoolsStayEmptyWithoutConsentAndFillOnceItIsGiven() {
        val consent = ConsentManager(app)
        val (inline, native) = pools(consent)
        fill(inline, native)
        assertTrue(inline.adPool.value.isEmpty())
        assertTrue(native.adPool.value.isEmpty())
        // Consent arrives after the fill loops have already run; the pools must then fill without
        // the loops being launched again.
        consent.gatherConsent(Robolectric.buildActivity(Activity::class.java).setup().get()) {}
        idle(10)
        assertTrue(inline.adPool.value.size >= 4)
        assertTrue(native.adPool.value.size >= 4)
        scope.cancel()
    }

    @Test
    fun afterAFailedLoadOrOnceReleasedThePoolsFillAgain() {
        val (inline, native) = pools(consentGathered())
        // A request is out (LOADING) and fails.
        (AdMobInlineHandler::class.java.getDeclaredField("_state").apply { isAccessible = true }.get(inline) as MutableStateFlow<AdLoadState>).value = AdLoadState.LOADING
        (AdMobNativeHandler::class.java.getDeclaredField("_state").apply { isAccessible = true }.get(native) as MutableStateFlow<AdPoolState>).value = AdPoolState.LOADING
        // The listeners are built by hand and given a no-fill error, so each handler's failure
        // path runs without a real ad request.
        AdViewListener({ _, _ -> }, AdView(app), "t", inline).onAdFailedToLoad(LoadAdError(3, "No fill", "t"))
        NativeAdListener(native, "t").onAdFailedToLoad(LoadAdError(3, "No fill", "t"))
        // Filling afterwards must still reach at least four ads in each pool.
        fill(inline, native)
        assertTrue(inline.adPool.value.size >= 4)
        assertTrue(native.adPool.value.size >= 4)

        // The pools are read straight after these calls with no idle, so emptying them must take
        // effect at once.
        inline.destroyAds()
        native.release()
        assertTrue(inline.adPool.value.isEmpty() && native.adPool.value.isEmpty())
        fill(inline, native)
        assertTrue(inline.adPool.value.size >= 4)
        assertTrue(native.adPool.value.size >= 4)
        scope.cancel()
    }

    @Test
    fun theInterstitialIsLoadedShownClosedAndLoadedAgain() {
        val handler = AdMobInterHandler(app, scope, consentGathered(), NetworkObserver(app))
        val seen = mutableListOf<AdState>()
        // Records every state the interstitial emits while the collector runs.
        scope.launch { handler.state.collect { seen += it } }
        // Lets the collector subscribe before loadAd, so no transition is missed.
        idle()
        handler.loadAd()
        idle()
        assertEquals(listOf(AdState.LOADING, AdState.LOADED), seen)
        handler.showAd(activity())
        idle(2)
        // After the show, the ad passes through visible and closed back to idle, then a new load
        // starts without another loadAd call.
        assertEquals(
            listOf(AdState.LOADING, AdState.LOADED, AdState.SHOWING, AdState.VISIBLE, AdState.CLOSED, AdState.IDLE,
                AdState.LOADING, AdState.LOADED),
            seen,
        )
        scope.cancel()
    }
}
