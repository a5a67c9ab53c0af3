package app.ads.handlers

import android.content.Context
import app.ads.admob.ConsentManager
import app.core.custom.extensions.setFlowValue
import alr.core.utils.network.status.NetworkObserver
import alr.core.utils.ui.ScreenDimensionsUtil
import logging.Logger
import naming.RandomTagGenerator
import model.AdLoadState
import ads.Ads
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.delay

class AdMobInlineHandler(
    private val screenUtils: ScreenDimensionsUtil,
    private val context: Context,
    private val consent: ConsentManager,
    private val network: NetworkObserver
) {
    private val log = Logger(true, this::class.java.simpleName)
    private val _state = MutableStateFlow(AdLoadState.IDLE)

    /**
     * The mutable holder stays private. _adPool receives a fresh copy after each change, so
     * collectors never see the list being mutated.
     */
    private val myAdPoolHolder = mutableListOf<Ads>()
    private val _adPool = MutableStateFlow<List<Ads>>(emptyList())
    val adPool: StateFlow<List<Ads>> = _adPool.asStateFlow()

    private var failCount = 0

    internal fun addLoadedAd(loadedAd: AdView, tag: String) {
        val ad = Ads(loadedAd, tag)
        myAdPoolHolder.add(ad)
        _adPool.value = myAdPoolHolder.toList()
        _state.setFlowValue(AdLoadState.LOADED)
    }

    // Failures while online count towards the retry limit.
    internal fun handleLoadFailure(error: LoadAdError) {
        val isOffline = !network.state.value.isOnline()
        // Failures while offline do not count, so only 5 online failures stop fillPool.
        if (!isOffline) failCount++
        // The next pass of fillPool may request again.
        _state.setFlowValue(AdLoadState.IDLE)
        log.e("${error.message}")
    }

    suspend fun fillPool() {
        // The pool is capped at 4 ads or stops after 5 counted failures. The check comes before
        // the first delay, so a full pool returns at once.
        if (myAdPoolHolder.size >= 4 || failCount >= 5) return // Prevent overfilling the pool
        delay(1000) // Control the loop speed
        while (true) {
            // A new request starts only while the state is not LOADING. addLoadedAd moves it to
            // LOADED, a failure back to IDLE.
            if (_state.value != AdLoadState.LOADING) {

                log.d("Pool size: ${myAdPoolHolder.size}")

                // Check consent and network before loading
                if (consent.canRequestAds()) {
                    val isOffline = !network.state.value.isOnline()
                    if (!isOffline) {
                        // Only a request sent is LOADING.
                        _state.setFlowValue(AdLoadState.LOADING)
                        val adView = AdView(context)
                        adView.setAdSize(screenUtils.getAdaptiveBannerSize())
                        adView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
                        // Each view gets its own tag, which travels with it into the pool entry.
                        adView.adListener = AdViewListener(::addLoadedAd, adView, RandomTagGenerator.generateTag(), this)
                        adView.loadAd(AdRequest.Builder().build())
                    }
                }
            }
            // Without this exit the loop polls once per second indefinitely.
            if (myAdPoolHolder.size >= 4 || failCount >= 5) return // Prevent overfilling the pool
            delay(1000) // Control the loop speed
        }
    }

    fun destroyAds() {
        for (ad in myAdPoolHolder) { ad.adView?.destroy() }
        myAdPoolHolder.clear()
        _adPool.value = emptyList()
    }

    fun pauseAds() {
        for (ad in myAdPoolHolder) { ad.adView?.pause() }
        for (ad in _adPool.value) { ad.adView?.pause() }
    }

    fun resumeAds() {
        for (ad in myAdPoolHolder) { ad.adView?.resume() }
        for (ad in _adPool.value) { ad.adView?.resume() }
    }
}
