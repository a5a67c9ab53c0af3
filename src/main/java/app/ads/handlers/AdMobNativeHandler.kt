/*
 * Fills a pool of up to four native ads, one request at a time, and publishes each change as a
 * list copy. fillPool checks once a second and sends a request only when the state is not LOADING
 * and consent and the network allow it. The companion callbacks either add the loaded ad and set
 * LOADED, or count the failure and set IDLE; either way the loop is free to send the next request.
 * The loop returns once the pool holds four ads or failCount reaches five.
 */
package app.ads.handlers

import android.content.Context
import app.ads.admob.ConsentManager
import app.core.custom.extensions.setFlowValue
import alr.core.utils.network.status.NetworkObserver
import logging.Logger
import nativeads.AdPoolState
import ads.NativeAdItem
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import naming.RandomTagGenerator

class AdMobNativeHandler (
    private val context: Context,
    private val consent: ConsentManager,
    private val network: NetworkObserver
    ){

    private val log = Logger(true, AdMobNativeHandler::class.java.simpleName)
    private var failCount = 0
    private val _state = MutableStateFlow(AdPoolState.IDLE)
    private val myAdPoolHolder = mutableListOf<NativeAdItem>()

    private val _adPool = MutableStateFlow<List<NativeAdItem>>(emptyList())
    val adPool = _adPool.asStateFlow()

    suspend fun fillPool(){
        // The exit checks run again after every pass, so the fourth onNativeAdLoaded ends the loop
        // at its next check. While offline, the loop keeps checking.
        if (myAdPoolHolder.size >= 4 || failCount >= 5) return
        delay(1000L)
        do {
            if (_state.value != AdPoolState.LOADING){
                log.d("do while size before search is,: ${myAdPoolHolder.size}")
                // Only a request sent is LOADING; a failure sets it back to IDLE.
                if (consent.canRequestAds() && network.state.value.isOnline()){
                    _state.setFlowValue(AdPoolState.LOADING)
                    // The listener and the pooled item get the same tag.
                    val tag = RandomTagGenerator.generateTag()
                    val adLoader = AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000003")
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setVideoOptions(
                                    VideoOptions.Builder()
                                        .setStartMuted(true)
                                        .setClickToExpandRequested(true)
                                        .build()
                                )
                                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                                .build()

                        )
                        .withAdListener(NativeAdListener(this, tag))
                        .forNativeAd { nativeAd -> onNativeAdLoaded(this, tag, nativeAd) }
                        .build()

                    // While the state is LOADING, the loop keeps ticking but sends nothing until a
                    // callback changes the state.
                    adLoader.loadAd(AdRequest.Builder().build())

                }
            }
            if (myAdPoolHolder.size >= 4 || failCount >= 5) return
            delay(1000L)
        }while (true)
    }

    /**
     * Destroys every pooled ad, empties the pool and publishes it empty.
     */
    fun release() {
        myAdPoolHolder.forEach { it.nativeAd?.destroy() }
        myAdPoolHolder.clear()
        // failCount and the pool state are not reset, so a later fillPool refills up to four
        // unless failCount has reached five.
        _adPool.value = emptyList()
    }


    companion object{

        fun onNativeAdLoaded(handler: AdMobNativeHandler, tag: String, nativeAd: NativeAd){
            val item = NativeAdItem(nativeAd = nativeAd, tag = tag, key = nativeAd.headline)
            handler.myAdPoolHolder.add(item)
            // A copy is published, so later additions to the holder do not change a list that
            // collectors already hold.
            handler._adPool.value = handler.myAdPoolHolder.toList()
            handler._state.setFlowValue(AdPoolState.LOADED)
        }
        fun onAdFailedToLoad(handler: AdMobNativeHandler, error: LoadAdError){
            // Only failures while online count toward the limit. IDLE lets the loop send a new
            // request on its next tick.
            if (handler.network.state.value.isOnline()) handler.failCount++
            handler._state.setFlowValue(AdPoolState.IDLE)
            handler.log.d(error.message)
        }
    }
}
