package app.wallpapers.unicorn.view.view_holders

import app.core.custom.extensions.setGone
import app.core.custom.extensions.setVisible
import alr.core.utils.network.status.NetworkStatus
import app.wallpapers.viewmodel.SharedViewModel
import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdItemBinding
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import logging.Logger
import ads.Ads

open class BannerAdViewHolder(
    private val binding: AdItemBinding,
    private val sharedViewModel: SharedViewModel
) : RecyclerView.ViewHolder(binding.root) {

    private val log = Logger(false, javaClass.simpleName)

    private var currentAds: AdView? = null

    companion object {
        // Ad container height in dp while ads are shown
        private const val DEFAULT_LAYOUT_HEIGHT = 300f

        /**
         * Logs a paid event. valueMicros is in millionths of the currency unit, e.g. 2500 micros
         * is 0.0025. The BRL line just multiplies by a fixed 5.5 and ignores currencyCode.
         */
        fun logAdValue(holder: BannerAdViewHolder, ads: Ads, adValue: AdValue) {
            val currencyCode: String = adValue.currencyCode
            val precisionType: Int = adValue.precisionType
            val value: Long = adValue.valueMicros
            val microsInMillions = 1_000_000.0
            // Convert the ad value from micro-units to major currency units by dividing by 1 million
            val valueInMainUnit: Double = value / microsInMillions
            // Log the parsed ad value data
            holder.log.d(
                "adValue parsed (See Below) -----" +
                "\n   Value: $value" +
                "\n   CurrencyCode: $currencyCode" +
                "\n   PrecisionType: $precisionType" +
                String.format("\n   Value in Dollars: $%.6f", valueInMainUnit) +
                String.format("\n   Value in BRL: R$%.6f", 5.5 * valueInMainUnit)
            )
        }
    }

    fun bindAd(ads: Ads?) {
        val adContainer = binding.adContainer
        // If device is offline configure ad layout accordingly
        if (sharedViewModel.networkStatus.value == NetworkStatus.Offline) {
            // Collapse and hide the ad container
            log.d("bindAd: device offline, hiding ad container")
            adContainer.run {
                minimumHeight = 0
                layoutParams?.let {
                    it.height = 0
                    layoutParams = it
                }
                requestLayout()
                setGone()
            }
        } else {
            // Show ad layout, initially by restoring designated ad layout height
            adContainer.run {
                // Converts 300 dp to pixels, rounding to nearest: at density 2.75, 300 × 2.75 +
                // 0.5 gives 825. The system display metrics are used, not the view's own context.
                minimumHeight = (DEFAULT_LAYOUT_HEIGHT * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                layoutParams?.let {
                    // WRAP_CONTENT with the minimum height lets the ad grow past 300 dp but never
                    // shrink below it.
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = it
                }
                requestLayout()
                setVisible()
            }
            // Check if 'ads' object and its associated AdView are not null
            val adView = ads?.adView
            // Without an AdView the container stays shown at minimum height but empty.
            if (ads != null && adView != null) {
                // Store the AdView so it can be paused and resumed later
                currentAds = adView
                // Check if the adContainer already contains any views, and if so, remove them to avoid duplicates
                if (adContainer.childCount > 0) {
                    adContainer.removeAllViews()
                }
                // Remove the AdView from its existing parent, if applicable, to avoid conflicts
                (adView.parent as? ViewGroup)?.removeView(adView)
                // Clear any remaining views in adContainer to prepare it for displaying the ad
                adContainer.removeAllViews()
                // Add the ad's view to adContainer, displaying the ad
                adContainer.addView(adView)
                log.d("bindAd -> adView has been added to adContainer!")
                // Log the value reported by paid events
                adView.setOnPaidEventListener { adValue ->
                    logAdValue(this, ads, adValue)
                }
            } else {
                log.d("bindAd -> ads or adView is null")
            }
        }
    }

    // Pauses the current AdView, if any
    fun pauseAd() {
        currentAds?.pause()
    }

    // Resumes the current AdView, if any
    fun resumeAd() {
        currentAds?.resume()
    }
}
