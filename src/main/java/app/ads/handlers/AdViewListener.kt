/*
 * Passes one banner's AdMob events to the inline handler. A successful load sends the view and its
 * tag to loadedCallback, and a failure goes to handleLoadFailure. Clicks and impressions are
 * counted in StatsHandler.
 */
package app.ads.handlers

import app.wallpapers.viewmodel.handlers.StatsHandler
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdViewListener(
    private val loadedCallback: (AdView, String) -> Unit,
    private val adView: AdView,
    private val tag: String,
    private val handler: AdMobInlineHandler
) : AdListener() {

    override fun onAdLoaded() {
        loadedCallback(adView, tag)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) { handler.handleLoadFailure(loadAdError) }

    override fun onAdClicked() { StatsHandler.onBannerClicked() }

    override fun onAdImpression() { StatsHandler.onBannerImpression() }
}
