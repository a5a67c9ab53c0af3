package app.ads.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Every full-screen outcome resets the manager's state and preloads the next ad.
 */
class AppOpenCallback(private val manager: AppOpenAdManager) :
    FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Set the reference to null so isAdAvailable() returns false.
        manager.appOpenAd = null
        manager.isShowingAd = false
        manager.log.d(manager.getLogTag(), "onAdDismissedFullScreenContent.")
        // This must run after appOpenAd is cleared. Otherwise isAdAvailable would still be true
        // and the load would be skipped.
        manager.loadAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when fullscreen content failed to show.
        // Set the reference to null so isAdAvailable() returns false.
        manager.appOpenAd = null
        manager.isShowingAd = false
        manager.log.d(
            manager.getLogTag(),
            "onAdFailedToShowFullScreenContent: ${adError.message}"
        )
        manager.loadAd()
    }

    override fun onAdShowedFullScreenContent() {
        // This confirms the flag that showAdIfAvailable already set before calling show.
        manager.isShowingAd = true
        manager.log.d(manager.getLogTag(), "onAdShowedFullScreenContent.")
    }
}
