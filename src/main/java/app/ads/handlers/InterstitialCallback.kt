package app.ads.handlers

import app.wallpapers.viewmodel.handlers.StatsHandler
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Show lifecycle events go to the handler, while clicks are only counted in StatsHandler.
 */
class InterstitialCallback(
    private val handler: AdMobInterHandler
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() { handler.onAdShowed() }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) { handler.onAdFailedToShow(adError) }

    override fun onAdDismissedFullScreenContent() { handler.onAdDismissed() }

    override fun onAdClicked() { StatsHandler.onInterstitialClicked() }
}
