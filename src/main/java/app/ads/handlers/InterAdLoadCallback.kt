/*
 * Passes each interstitial load result to the matching AdMobInterHandler companion function, along
 * with the handler given at construction.
 */
package app.ads.handlers

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterAdLoadCallback (private val handler: AdMobInterHandler): InterstitialAdLoadCallback(){

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdMobInterHandler.onAdFailedToLoad(handler, adError)
    }

    override fun onAdLoaded(interAd: InterstitialAd) {
        AdMobInterHandler.onAdLoaded(handler, interAd)
    }
}
