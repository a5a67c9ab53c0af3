/*
 * Passes native ad load failures to AdMobNativeHandler so its pool loop can retry. Each impression
 * and click is counted through StatsHandler's banner counters after the base class handler runs.
 */
package app.ads.handlers

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.wallpapers.viewmodel.handlers.StatsHandler

class NativeAdListener(private val handler: AdMobNativeHandler, private val tag: String): AdListener(){

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
       AdMobNativeHandler.onAdFailedToLoad(handler, loadAdError)
    }
    override fun onAdImpression() {
        super.onAdImpression()
        StatsHandler.onBannerImpression()
    }
    override fun onAdClicked() {
        super.onAdClicked()
        StatsHandler.onBannerClicked()
    }
}
