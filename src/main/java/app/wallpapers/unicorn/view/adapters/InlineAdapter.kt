/*
 * Feeds a RecyclerView list of WallpaperWithAds rows: rows with a wallpaper become full-width
 * image cards, and rows without one become banner ad items. Image cards are built by looking up
 * each child view by id and failing with the missing view's resource name, while ad items come
 * from AdItemBinding.inflate. Ads are picked from the inline ad pool by position at bind time, and
 * an empty pool triggers onAdPoolEmpty. When an image card comes on screen, its position may be
 * reported to the shared view model, at most once until position 0 attaches again.
 */
package app.wallpapers.unicorn.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.res2.Ids
import app.res2.Layouts
import app.ui.binding.AdItemBinding
import app.ui.binding.WallpaperItemBinding
import app.ui.state.AdapterCallback
import app.ui.state.WallpaperWithAds
import app.wallpapers.unicorn.view.view_holders.BannerAdViewHolder
import app.wallpapers.unicorn.view.view_holders.InlineImageHolder
import app.wallpapers.viewmodel.SharedViewModel

import ads.Ads

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import android.view.View
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.flow.StateFlow

import logging.Logger

open class InlineAdapter(
                   private val adapterCallback: AdapterCallback,
                   private val inlineAdPool: StateFlow<List<Ads>>,
                   onAdPoolEmpty: () -> Unit,
                   private val sharedViewModel: SharedViewModel
) : ListAdapter<WallpaperWithAds, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Guards updateAppBarState: it is set after a report and cleared only when position 0
     * attaches. It starts false, so the first image card to attach is reported, whatever its
     * position.
     */
    private var isPositionSent = false
    private val onAdPoolEmpty: () -> Unit = onAdPoolEmpty
    private val log = Logger(false, javaClass.simpleName)

    companion object {
        val DiffCallback = InlineDiffCallback()

        private const val TYPE_IMAGE = 1
        private const val TYPE_AD = 2
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position)?.wallpaper != null) TYPE_IMAGE
        else TYPE_AD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)
        val item = getItem(position)
        when (itemType) {
            TYPE_IMAGE -> {
                (holder as InlineImageViewHolder).bindWallpaper(item.wallpaper)
            }
            TYPE_AD -> {
                try {
                    // This is a snapshot only; each ad row takes index position % size, so 5 ads
                    // and position 12 give index 2.
                    val poolData = inlineAdPool.value
                    if (poolData.isEmpty()) {
                        // An empty pool still binds the holder, with null, and calls onAdPoolEmpty
                        // on every such bind.
                        onAdPoolEmpty.invoke()
                        (holder as InlineAdViewHolder).bindAd(null)
                    } else {
                        val randomAdData = poolData[position % poolData.size]
                        (holder as InlineAdViewHolder).bindAd(randomAdData)
                    }
                } catch (e: Exception) {
                    // A failure while binding an ad is logged, and the row falls back to the null
                    // binding.
                    log.error("$e")
                    (holder as InlineAdViewHolder).bindAd(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_IMAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(Layouts.item_image_full_width, parent, false)
                // Holds the id being looked up, so a missing view can be reported by name
                var missingId = Ids.btnFavorite
                run bind@{
                    val btnFavorite = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton? ?: return@bind
                    missingId = Ids.btnSet
                    val btnSet = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton? ?: return@bind
                    missingId = Ids.btnShare
                    val btnShare = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton? ?: return@bind
                    // The root is cast to MaterialCardView and passed twice to
                    // WallpaperItemBinding; a different root type throws ClassCastException
                    // instead of the named error.
                    val root = view as MaterialCardView
                    missingId = Ids.imageView
                    val imageView = ViewBindings.findChildViewById<View>(view, missingId) as ShapeableImageView? ?: return@bind
                    return InlineImageViewHolder(
                            WallpaperItemBinding(root, btnFavorite, btnSet, btnShare, root, imageView))
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            TYPE_AD -> {
                // Ad items skip the per-id checks and rely on AdItemBinding.inflate, given the
                // parent.
                InlineAdViewHolder(
                        AdItemBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent))
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Example: cards attach at positions 0, 1 and 2. Position 0 clears the flag and is reported,
     * while 1 and 2 are ignored. Scrolling far down reports nothing more until position 0 attaches
     * again and is reported once more. Ad rows never touch the flag.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is InlineImageViewHolder) {
            val currentPosition = holder.bindingAdapterPosition // Get attached item position
            log.debug("Attached position: $currentPosition")
            if (currentPosition == 0) isPositionSent = false
            if (isPositionSent) return
            isPositionSent = true
            sharedViewModel.updateAppBarState(currentPosition)
        }
    }

    class InlineDiffCallback : DiffUtil.ItemCallback<WallpaperWithAds>() {
        override fun areItemsTheSame(oldItem: WallpaperWithAds, newItem: WallpaperWithAds): Boolean {
            // Identity looks only at wallpaper ids, so ad rows with null wallpapers are the same
            // item, while content sameness is full equality.
            return oldItem.wallpaper?.id == newItem.wallpaper?.id
        }

        override fun areContentsTheSame(oldItem: WallpaperWithAds, newItem: WallpaperWithAds): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Declared inner so it can pass the adapter's adapterCallback and sharedViewModel to
     * InlineImageHolder.
     */
    inner class InlineImageViewHolder(binding: WallpaperItemBinding) :
            InlineImageHolder(binding, adapterCallback, sharedViewModel)

    inner class InlineAdViewHolder(binding: AdItemBinding) :
            BannerAdViewHolder(binding, sharedViewModel)
}
