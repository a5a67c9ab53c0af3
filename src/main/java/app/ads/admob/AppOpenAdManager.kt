/*
 * Loads and shows one AdMob app-open ad at a time, and treats a loaded ad as usable for four
 * hours. loadAd sends a request only when none is in flight and no usable ad is held. The load
 * callback stores the ad, records its load time and clears the loading flag. showAdIfAvailable
 * shows the held ad and hands its full-screen events to AppOpenCallback, which clears the ad and
 * reloads; in every other case it only starts a load.
 */
package app.ads.admob

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import logging.Logger
import naming.RandomTagGenerator
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdManager(context: Context) {

    private val context: Context = context
    internal val log = Logger(false, this::class.java.simpleName)
    private val appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID"
    private var tag = ""
    fun getLogTag(): String = "AppOpen $tag"

    internal var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    internal var isShowingAd = false
    private var loadTime: Long = 0

    fun isAdAvailable(): Boolean {
        // With HOURS_VALID = 4 the window is 14,400,000 ms, so an ad loaded at time T stops
        // counting as available at T + 14,400,000.
        val wasLoadTimeLessThanNHoursAgo = (Date().time - loadTime) < (HOURS_VALID * 3600000)

        return (appOpenAd != null && wasLoadTimeLessThanNHoursAgo).also {
            log.d(getLogTag(), "AOA is available: $it")
        }
    }

    private val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // Clearing the flag lets the next loadAd call request again; appOpenAd keeps whatever
            // it held before.
            isLoadingAd = false
            log.d(getLogTag(), "onAdFailedToLoad: ${loadAdError.message}")
        }

        override fun onAdLoaded(ad: AppOpenAd) {
            log.d(getLogTag(), "onAdLoaded")
            appOpenAd = ad
            loadTime = Date().time
            isLoadingAd = false
            ad.setOnPaidEventListener { adValue ->
                logAdValue(adValue.valueMicros)
            }
        }

        private fun logAdValue(valueMicros: Long) {
            val valueInDollars = valueMicros / 1_000_000.0 // Convert micros to dollars
            val usdFormatted = String.format("\n   Value in Dollars: $%.6f", valueInDollars)
            // The BRL figure uses a fixed rate of 5.5, so 2,500,000 micros logs $2.500000 and
            // R$13.750000.
            val brlFormatted = String.format("\n   Value in BRL: R$%.6f", valueInDollars * 5.5)
            log.d(getLogTag(), usdFormatted)
            log.d(getLogTag(), brlFormatted)
        }
    }

    fun loadAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            log.d(getLogTag(), "isLoadingAd = $isLoadingAd")
            return
        }
        // Each request gets a new tag, which getLogTag adds to every later log line for that ad.
        tag = RandomTagGenerator.generateTag()
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(context, appOpenAdUnitId, request, loadCallback)
    }

    fun showAdIfAvailable(
        activity: AppCompatActivity
    ) {
        log.d(getLogTag(), "showAdIfAvailable()")
        // If the app open ad is already showing, do not show the ad again; load instead.
        if (isShowingAd) {
            loadAd()
            return
        }

        // If the app open ad is not available yet, load the ad.
        if (!isAdAvailable()) {
            loadAd()
            return
        }

        appOpenAd?.fullScreenContentCallback = AppOpenCallback(this)
        // The flag is set before show, so a second call while the ad is up reloads instead of
        // showing it again.
        isShowingAd = true
        appOpenAd?.show(activity)
    }

    companion object {
        private const val HOURS_VALID = 4
    }
}
