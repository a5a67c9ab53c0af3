/*
 * Forwards an interstitial's full-screen events to the static hooks on AdMobInterHandler, passing
 * in the handler this callback was built with, and records clicks through StatsHandler.
 */
package app.ads.handlers

import app.wallpapers.viewmodel.handlers.StatsHandler
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialCallback(
    private val handler: AdMobInterHandler
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() { AdMobInterHandler.onAdShowed(handler) }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) { AdMobInterHandler.onAdFailedToShow(handler, adError) }

    override fun onAdDismissedFullScreenContent() { AdMobInterHandler.onAdDismissed(handler) }

    override fun onAdClicked() { StatsHandler.onInterstitialClicked() }
}
