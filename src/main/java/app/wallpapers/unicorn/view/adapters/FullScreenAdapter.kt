/*
 * Feeds a RecyclerView with WallpaperWithAds rows: rows that carry a wallpaper become full-screen
 * image pages, and rows without one become native ad pages. onCreateViewHolder builds each page's
 * binding by looking up every child view by id, and it fails at once with the missing view's
 * resource name. onBindViewHolder hands the wallpaper to the image holder, or picks an ad from the
 * shared native ad pool by position. Attach events publish what is now on screen into a private
 * state flow and reset image pages to idle, while detach and recycle run configureZoom on image
 * pages.
 */
package app.wallpapers.unicorn.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.res2.Ids
import app.res2.Layouts
import app.ui.binding.ImageItemBinding
import app.ui.binding.NativeAdBinding
import app.ui.binding.OfflineMessageBinding
import state.ImageState
import app.ui.state.ImgFullScreenCallback
import app.ui.state.OnWallpaperScreen
import app.ui.state.WallpaperWithAds
import app.wallpapers.unicorn.view.view_holders.ImageViewHolder
import app.wallpapers.unicorn.view.view_holders.NativeAdViewHolder
import app.wallpapers.viewmodel.SharedViewModel

import ads.NativeAdItem

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import com.ortiz.touchview.TouchImageView

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import logging.Logger

/**
 * nativeAdPool is read only at bind time, so an ad page shows whatever the pool held when it was
 * bound. onAdPoolEmpty is called on every ad bind that finds the pool empty, which can happen
 * several times in a row as pages scroll in.
 */
open class FullScreenAdapter(
                        private val callback: ImgFullScreenCallback,
                        private val nativeAdPool: StateFlow<List<NativeAdItem>>,
                        onAdPoolEmpty: () -> Unit,
                        private val sharedViewModel: SharedViewModel
) : ListAdapter<WallpaperWithAds, RecyclerView.ViewHolder>(WallpaperDiffCallback) {

    /**
     * Kept as a property so onBindViewHolder can call it; without it the constructor parameter
     * would not be stored.
     */
    private val onAdPoolEmpty: () -> Unit = onAdPoolEmpty
    /**
     * Holds the latest description of the page on screen; each attach replaces the whole value, so
     * fields a branch does not set fall back to OnWallpaperScreen's defaults.
     */
    private val onWallpaperScreen = MutableStateFlow(OnWallpaperScreen())
    private val log = Logger(true, javaClass.simpleName)

    companion object {
        val WallpaperDiffCallback = FullScreenDiffCallback()

        // getItemViewType, onCreateViewHolder and onBindViewHolder must agree on these two codes;
        // any other code makes onCreateViewHolder throw IllegalArgumentException.
        private const val TYPE_IMAGE = 1
        private const val TYPE_AD = 2
    }

    /**
     * Gives the local position only when asked about this adapter itself and returns -1
     * (RecyclerView.NO_POSITION) for any other adapter, which matters when this adapter is nested
     * inside another, such as a ConcatAdapter.
     */
    override fun findRelativeAdapterPositionIn(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
                                               viewHolder: RecyclerView.ViewHolder, localPosition: Int): Int {
        return if (adapter !== this) -1 else localPosition
    }

    /**
     * The type follows the row's content alone: a non-null wallpaper means an image page, and a
     * null wallpaper means an ad page.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position)?.wallpaper != null) TYPE_IMAGE
        else TYPE_AD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)
        val item = getItem(position)
        when (itemType) {
            TYPE_IMAGE -> {
                (holder as FullScreenImageViewHolder).bind(item.wallpaper)
            }
            TYPE_AD -> {
                try {
                    // Reading value takes a snapshot and does not subscribe, so a page that is
                    // already bound keeps its ad until it is bound again.
                    val poolData = nativeAdPool.value
                    // With no ads loaded, the page is still bound, with null, and the owner is
                    // told through onAdPoolEmpty.
                    if (poolData.isEmpty()) {
                        onAdPoolEmpty.invoke()
                        (holder as FullScreenAdViewHolder).bindAd(null)
                    } else {
                        // The ad is chosen by position, not at random: with 3 ads, position 7 gets
                        // index 7 % 3 = 1, and that position keeps getting the same ad while the
                        // pool is unchanged.
                        val randomAdData = poolData[position % poolData.size]
                        (holder as FullScreenAdViewHolder).bindAd(randomAdData)
                    }
                } catch (e: Exception) {
                    // Any failure while picking or binding an ad is logged, and the page falls
                    // back to the null binding so the list does not crash.
                    log.error("$e")
                    (holder as FullScreenAdViewHolder).bindAd(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_IMAGE -> {
                // attachToRoot is false because RecyclerView adds the view itself; parent still
                // supplies the layout params.
                val view = LayoutInflater.from(parent.context).inflate(Layouts.item_image_full_screen, parent, false)
                // Holds the id being looked up, so a missing view can be reported by name
                var missingId = Ids.bottomActionContainer
                // Each lookup that finds nothing returns from the labelled block and leaves
                // missingId on the id that failed, so only a complete set of views reaches the
                // return of a holder.
                run bind@{
                    val bottomActionContainer = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@bind
                    missingId = Ids.bottomActions
                    val bottomActions = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@bind
                    missingId = Ids.bottomGradientBg
                    val bottomGradientBg = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
                    missingId = Ids.btnBack
                    val btnBack = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton? ?: return@bind
                    missingId = Ids.btnCloseOfflineWarning
                    val btnCloseOfflineWarning = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton? ?: return@bind
                    missingId = Ids.btnSetWallpaper
                    val btnSetWallpaper = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton? ?: return@bind
                    missingId = Ids.cardOfflineWarning
                    val cardOfflineWarning = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@bind
                    missingId = Ids.cardSetWallpaper
                    val cardSetWallpaper = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@bind
                    missingId = Ids.chipAddFavorite
                    val chipAddFavorite = ViewBindings.findChildViewById<View>(view, missingId) as Chip? ?: return@bind
                    missingId = Ids.chipDownload
                    val chipDownload = ViewBindings.findChildViewById<View>(view, missingId) as Chip? ?: return@bind
                    missingId = Ids.chipGroup
                    val chipGroup = ViewBindings.findChildViewById<View>(view, missingId) as ChipGroup? ?: return@bind
                    missingId = Ids.chipShare
                    val chipShare = ViewBindings.findChildViewById<View>(view, missingId) as Chip? ?: return@bind
                    // The root is cast, not looked up, so a layout whose root is not a
                    // ConstraintLayout throws ClassCastException instead of the named-view error
                    // below; root also fills a second slot in ImageItemBinding, after chipShare.
                    val root = view as ConstraintLayout
                    missingId = Ids.imageView
                    val imageView = ViewBindings.findChildViewById<View>(view, missingId) as TouchImageView? ?: return@bind
                    missingId = Ids.loadingUnicorn
                    val loadingUnicorn = ViewBindings.findChildViewById<View>(view, missingId) as LottieAnimationView? ?: return@bind
                    missingId = Ids.offlineWarningImg
                    val offlineWarningImg = ViewBindings.findChildViewById<View>(view, missingId) as ShapeableImageView? ?: return@bind
                    missingId = Ids.offlineWarningTxt
                    val offlineWarningTxt = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@bind
                    missingId = Ids.setWallpaperIcon
                    val setWallpaperIcon = ViewBindings.findChildViewById<View>(view, missingId) as ShapeableImageView? ?: return@bind
                    missingId = Ids.setWallpaperText
                    val setWallpaperText = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@bind
                    return FullScreenImageViewHolder(
                            ImageItemBinding(root, bottomActionContainer, bottomActions,
                                    bottomGradientBg, btnBack, btnCloseOfflineWarning, btnSetWallpaper,
                                    cardOfflineWarning, cardSetWallpaper, chipAddFavorite, chipDownload,
                                    chipGroup, chipShare, root, imageView, loadingUnicorn,
                                    offlineWarningImg, offlineWarningTxt, setWallpaperIcon,
                                    setWallpaperText))
                }
                // This line is reached only when a lookup failed; the id is turned into its
                // resource name so the exception names the view that is missing.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            TYPE_AD -> {
                val view = LayoutInflater.from(parent.context).inflate(Layouts.item_ads_full_screen, parent, false)
                // Holds the id being looked up, so a missing view can be reported by name
                var missingId = Ids.ad_advertiser_view
                run bind@{
                    val adAdvertiserView = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@bind
                    missingId = Ids.ad_badge
                    val adBadge = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@bind
                    missingId = Ids.ad_body_view
                    val adBodyView = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@bind
                    missingId = Ids.ad_call_to_action_view
                    val adCallToActionView = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton? ?: return@bind
                    missingId = Ids.ad_container
                    val adContainer = ViewBindings.findChildViewById<View>(view, missingId) as FrameLayout? ?: return@bind
                    missingId = Ids.ad_headline_view
                    val adHeadlineView = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@bind
                    missingId = Ids.ad_icon_view
                    val adIconView = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@bind
                    missingId = Ids.ad_media_view
                    val adMediaView = ViewBindings.findChildViewById<View>(view, missingId) as MediaView? ?: return@bind
                    missingId = Ids.card_media
                    val cardMedia = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@bind
                    missingId = Ids.content_footer
                    val contentFooter = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@bind
                    missingId = Ids.content_footer_headline
                    val contentFooterHeadline = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@bind
                    missingId = Ids.divider
                    val divider = ViewBindings.findChildViewById<View>(view, missingId) as MaterialDivider? ?: return@bind
                    missingId = Ids.native_ad_view
                    val nativeAdView = ViewBindings.findChildViewById<View>(view, missingId) as NativeAdView? ?: return@bind
                    missingId = Ids.offlineContent
                    val offlineContent = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@bind
                    missingId = Ids.offlineImage
                    val offlineImage = ViewBindings.findChildViewById<View>(view, missingId) as ShapeableImageView? ?: return@bind
                    missingId = Ids.offlineInfo
                    val offlineInfo = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
                    // offlineInfo is an included layout, so it is found as a plain View and then
                    // wrapped in its own OfflineMessageBinding before it goes into
                    // NativeAdBinding.
                    val offlineInfoBinding = OfflineMessageBinding.bind(offlineInfo)
                    missingId = Ids.offlineQuote
                    val offlineQuote = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView? ?: return@bind
                    missingId = Ids.placeholder_image
                    val placeholderImage = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@bind
                    return FullScreenAdViewHolder(
                            NativeAdBinding(view as ConstraintLayout, adAdvertiserView, adBadge,
                                    adBodyView, adCallToActionView, adContainer, adHeadlineView,
                                    adIconView, adMediaView, cardMedia, contentFooter,
                                    contentFooterHeadline, divider, nativeAdView, offlineContent,
                                    offlineImage, offlineInfoBinding, offlineQuote, placeholderImage))
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is FullScreenAdViewHolder) {
            // An ad coming on screen does not carry a wallpaper; it bumps isAdTrigger by one and
            // passes the ad's hash, so observers see a new value even for repeated ads.
            onWallpaperScreen.value = OnWallpaperScreen(
                    isAd = true,
                    isAdTrigger = onWallpaperScreen.value.isAdTrigger.inc(),
                    adHash = holder.getCurrentAdHash()
            )
        }
        if (holder is FullScreenImageViewHolder) {
            // An image holder with no current entity publishes nothing and keeps its state.
            val currentEntity = holder.getCurrentEntity() ?: return
            // This can be RecyclerView.NO_POSITION (-1) if the item was removed or a layout is
            // pending, and that value is published as it is.
            val currentPosition = holder.bindingAdapterPosition // Get attached item position
            // The new value sets only the position and the wallpaper, so isAd, isAdTrigger and
            // adHash go back to their defaults after an ad page.
            onWallpaperScreen.value = OnWallpaperScreen(
                    adapterPosition = currentPosition,
                    wallpaper = currentEntity
            )
            // The page is set to Idle each time it comes on screen, whatever state it had when it
            // left.
            holder.setState(ImageState.Idle)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Image pages are reset as they leave the screen, with configureZoom and an Idle state; ad
        // pages are left untouched.
        if (holder is FullScreenImageViewHolder) {
            holder.configureZoom()
            holder.setState(ImageState.Idle)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // configureZoom runs again here, before a recycled image holder is reused for another row.
        if (holder is FullScreenImageViewHolder) holder.configureZoom()
    }

    /**
     * Identity compares only wallpaper ids, so any two ad rows (both null) count as the same item,
     * and DiffUtil then tells them apart with areContentsTheSame, which uses full equality of
     * WallpaperWithAds.
     */
    class FullScreenDiffCallback : DiffUtil.ItemCallback<WallpaperWithAds>() {
        override fun areItemsTheSame(oldItem: WallpaperWithAds,
                                     newItem: WallpaperWithAds): Boolean = oldItem.wallpaper?.id == newItem.wallpaper?.id

        override fun areContentsTheSame(oldItem: WallpaperWithAds,
                                        newItem: WallpaperWithAds): Boolean = oldItem == newItem
    }

    /**
     * Declared inner so it can pass the adapter's callback and sharedViewModel to ImageViewHolder
     * without taking them as constructor arguments.
     */
    inner class FullScreenImageViewHolder(binding: ImageItemBinding) :
            ImageViewHolder(binding, callback, sharedViewModel)

    /**
     * Inner for the same reason: it reads the adapter's sharedViewModel.
     */
    inner class FullScreenAdViewHolder(binding: NativeAdBinding) :
            NativeAdViewHolder(binding, sharedViewModel)
}
