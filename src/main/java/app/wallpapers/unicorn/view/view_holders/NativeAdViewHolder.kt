/*
 * Fills one list item with either a native ad or an offline quote. bindAd first empties the ad
 * container. When the shared view model reports both a connection and consent, it maps each asset
 * view of the binding onto the NativeAdView, copies the ad's text, media and icon into them,
 * registers the ad and puts the ad view in the container. In every other case it hides the ad view
 * and shows a random quote from OfflineQuotes instead.
 */
package app.wallpapers.unicorn.view.view_holders

import app.core.custom.extensions.setGone
import app.core.custom.extensions.setVisible
import app.wallpapers.viewmodel.SharedViewModel
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NativeAdBinding
import com.google.android.gms.ads.nativead.NativeAdView
import logging.Logger
import ads.NativeAdItem
import quotes.OfflineQuotes

open class NativeAdViewHolder(
    private val binding: NativeAdBinding,
    private val sharedViewModel: SharedViewModel
) : RecyclerView.ViewHolder(binding.root) {

    private val log = Logger(true, javaClass.simpleName)

    private var currentAdHash = ""

    fun bindAd(item: NativeAdItem?) {
        binding.adContainer.removeAllViews()
        // The ad branch runs only when isNetworkConnected() is true and consent is given; every
        // other case falls through to the offline quote.
        if (sharedViewModel.isNetworkConnected() && sharedViewModel.hasConsent()) {
            binding.placeholderImage.setGone()
            binding.nativeAdView.setVisible()
            binding.offlineContent.setGone()
            // With a connection and consent but no ad loaded, the holder returns with the ad view
            // visible, the container empty and the offline quote hidden.
            if (item?.nativeAd == null) {
                log.d("NativeAdItem: $item")
                return
            }
            // An item whose imageUris is null skips all view setup but still reaches the debug log
            // and the return below.
            if (item.imageUris != null) {
                item.nativeAd?.let { ad ->
                    val adView: NativeAdView = binding.nativeAdView
                    // The asset views are assigned before setNativeAd is called, so the SDK can
                    // link clicks and impressions to them.
                    adView.mediaView = binding.adMediaView
                    adView.bodyView = binding.adBodyView
                    adView.advertiserView = binding.adAdvertiserView
                    adView.callToActionView = binding.adCallToActionView
                    adView.iconView = binding.adIconView
                    adView.headlineView = binding.adHeadlineView
                    // Set content
                    binding.adMediaView.apply {
                        setMediaContent(ad.mediaContent)
                        setImageScaleType(ImageView.ScaleType.CENTER_INSIDE)
                    }
                    binding.adHeadlineView.text = ad.headline

                    // Null optional assets are hidden, so a recycled holder never shows text left
                    // over from a previous ad.
                    if (ad.advertiser != null) {
                        binding.adAdvertiserView.text = ad.advertiser
                        binding.adAdvertiserView.setVisible()
                    } else binding.adAdvertiserView.setGone()
                    if (ad.body != null) {
                        binding.adBodyView.text = ad.body
                        binding.adBodyView.setVisible()
                    } else binding.adBodyView.setGone()
                    if (ad.callToAction != null) {
                        binding.adCallToActionView.text = ad.callToAction
                        binding.adCallToActionView.setVisible()
                    } else binding.adCallToActionView.setGone()

                    // The icon is cleared first, so the previous ad's icon never lingers on this
                    // holder.
                    binding.adIconView.setImageDrawable(null)
                    if (ad.icon != null) {
                        binding.adIconView.setImageDrawable(ad.icon?.drawable)
                        binding.adIconView.setVisible()
                    } else {
                        log.d("Icon:${ad.icon}")
                        binding.adIconView.setGone()
                    }
                    // Set the ad to complete registration of the view with the SDK
                    adView.setNativeAd(ad)
                    val container = binding.adContainer
                    // Detach the ad view from any previous parent before adding it
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    container.removeAllViews()
                    container.addView(adView)
                }
            }
            log.d("Headline: ${item.nativeAd?.headline}\n" +
                    "Icon, is present?: ${item.nativeAd?.icon != null}\n" +
                    "MediaView, is present?: ${item.nativeAd?.mediaContent != null}\n" +
                    "ImageURI's?: ${item.imageUris}"
            )
            return
        }
        val randomQuote = OfflineQuotes.randomQuote()
        binding.offlineQuote.text = randomQuote
        binding.nativeAdView.setGone()
        binding.offlineContent.setVisible()
    }

    fun getCurrentAdHash(): String = currentAdHash
}
