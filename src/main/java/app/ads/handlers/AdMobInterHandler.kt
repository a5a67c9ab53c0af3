/*
 * Loads and shows one interstitial ad at a time and tracks its phase as an AdState. loadAd checks
 * consent, network and a failure count before it sends a request. The SDK results come back
 * through the companion functions: onAdLoaded stores the ad, and showAd shows it only while the
 * state is LOADED. Each state change is written to a private flow, which the code reads for its
 * decisions, and is also emitted on the main thread to the public flow. When an ad is dismissed,
 * the handler loads the next one itself.
 */
package app.ads.handlers

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.ads.admob.AdState
import app.ads.admob.ConsentManager
import app.core.custom.extensions.setFlowValue
import alr.core.utils.network.status.NetworkObserver
import logging.Logger
import app.wallpapers.viewmodel.handlers.StatsHandler
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import naming.RandomTagGenerator

class AdMobInterHandler(
    private val context: Context,
    private val externalScope: CoroutineScope,
    private val consent: ConsentManager,
    private val network: NetworkObserver
) {

    private val log = Logger(true, AdMobInterHandler::class.java.simpleName)
    private var myInterAd: InterstitialAd? = null
    private var feedbackJob: Job? = null
    private var failCount = 0
    private var showCount = 0
    private var tag = ""
    private val myState = MutableStateFlow(AdState.IDLE)

    private val _state = MutableSharedFlow<AdState>()
    val state:SharedFlow<AdState> = _state.asSharedFlow()

    /**
     * myState changes at once, so the checks in loadAd and showAd see the new value straight away;
     * the public emission is launched on Main and reaches collectors later.
     */
    fun updateState(newState: AdState){
        myState.setFlowValue(newState)
        externalScope.launch (Dispatchers.Main){ _state.emit(newState) }
    }

    fun loadAd(){// sets a tag, checks whether a request can be made and loads if it can
    //also called when the interstitial is dismissed
        tag = RandomTagGenerator.generateTag()

        if (!consent.canRequestAds()  || !network.state.value.isOnline()){
            log.d("ConsentFalse or NetworkOffline")
            updateState(AdState.BLOCKED)
            return
        }

        // failCount rises only on load failures while online, so this blocks from the sixth such
        // failure on, for example failCount 6 gives 6 > 5.
        if (failCount > 5){
            log.d("Network error with unable to show")
            updateState(AdState.BLOCKED )
            return
        }
        if (!AdState.canRequest(myState.value)){
            log.d("true fully loaded, i.e already visible..meaning an ad is currently visible")
            return
        }

        if (AdState.canRequest( value = myState.value)){
            updateState(AdState.LOADING)
            val adRequest = AdRequest.Builder().build()

            // showCount 0 picks the first-ad unit. Once the first onAdShowed raises it to 1, every
            // later request uses the other unit.
            val adUnit = if (showCount >= 1){
                "ca-app-pub-0000000000000000/0000000001"  // 2nd/subsequent ad
            } else {
                "ca-app-pub-0000000000000000/0000000002"  // first ad
            }
            // The load is asynchronous: InterAdLoadCallback reports back to onAdLoaded or
            // onAdFailedToLoad below, and until then the state stays LOADING.
            InterstitialAd.load(
                context,
                adUnit,
                adRequest,
                InterAdLoadCallback(this)
            )
        }
    }

    fun handleFailedRequestToShow(){
        updateState(AdState.FAILED_TO_SHOW)
        log.d("FailedToShow, ${myState.value}")

        externalScope.launch(Dispatchers.Main) {
            delay(300)
            updateState(AdState.IDLE)
        }
    }

    fun showAd(activity: AppCompatActivity){
        log.d("ourAd,, ${myInterAd}, globalState,, ${myState.value}")

        // A show request made during loading is dropped without any state change or failure
        // emission.
        if (myState.value == AdState.LOADING){
            log.d("Failed to show..${myState.value}")
            return
        }
        if (myState.value == AdState.LOADED  && myInterAd != null){
            log.d("should show")
            updateState(AdState.SHOWING)
            // The ad is read again when the coroutine runs, because a callback may have set
            // myInterAd to null after the check above; a null ad then takes the failure path.
            val showLoadedAd = {
                log.d("showing, ${myState.value}")
                val interAd = myInterAd
                if (interAd != null) {
                    interAd.fullScreenContentCallback = InterstitialCallback(this@AdMobInterHandler)
                    interAd.show(activity)
                } else {
                    handleFailedRequestToShow()
                }
            }
            // If showAd is called twice before the coroutine runs, only the latest pending show
            // goes ahead.
            feedbackJob?.cancel()
            feedbackJob = externalScope.launch (Dispatchers.Main){
                showLoadedAd()
                feedbackJob = null
            }

        }else {
            log.d("Cannot show this ad")
            handleFailedRequestToShow()
        }
    }

    // callbacks of the load and full screen content listeners
    companion object {

        /**
         * IDLE is set before loadAd so that the reload check reads IDLE and not CLOSED.
         */
        fun onAdDismissed(handler: AdMobInterHandler) {
            handler.myInterAd = null
            handler.log.d("Ad dismissed")
            handler.updateState(AdState.CLOSED)
            handler.updateState(AdState.IDLE)
            handler.loadAd()
        }

        fun onAdFailedToLoad(handler: AdMobInterHandler, error: LoadAdError) {
            // Failures while offline are not counted, so a lost connection does not move the
            // handler toward the failCount limit.
            if (handler.network.state.value.isOnline()) handler.failCount++
            handler.myInterAd = null
            handler.updateState(AdState.FAILED_TO_LOAD)
            handler.log.d(error.message)
        }

        fun onAdFailedToShow(handler: AdMobInterHandler, error: AdError) {
            handler.myInterAd = null
            handler.log.d(error.message)
            handler.updateState(AdState.FAILED_TO_SHOW)
        }

        fun onAdLoaded(handler: AdMobInterHandler, interAd: InterstitialAd) {
            handler.myInterAd = interAd
            handler.updateState(AdState.LOADED)
            handler.log.d("Ad loaded, ${handler.myInterAd?.responseInfo}")
        }

        fun onAdShowed(handler: AdMobInterHandler) {
            StatsHandler.interstitialImpressions()
            handler.log.d("Ad showed")
            // A higher showCount switches the next load to the subsequent-ad unit.
            handler.showCount++
            handler.updateState(AdState.VISIBLE)
        }
    }

}
