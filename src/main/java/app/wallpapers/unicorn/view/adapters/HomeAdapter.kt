/*
 * Builds the home feed from HomeItems rows: a row with a non-empty newWallpapers list becomes a
 * header (type 0), a row with a wallpaper becomes a grid tile (type 1), and any other row becomes
 * an inline banner ad (type 2) drawn from the shared inlineAdPool. getItemViewType chooses the
 * type, and both onCreateViewHolder and onBindViewHolder switch on it, so the three numbers must
 * stay in step. Attached tiles report a position to SharedViewModel once until position 0 attaches
 * again, and ad holders are resumed on attach and paused on detach.
 */
package app.wallpapers.unicorn.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res2.Layouts
import app.ui.binding.AdItemBinding
import app.ui.binding.GridItemBinding
import app.ui.binding.HomeHeaderBinding
import app.ui.state.HomeItems
import app.wallpapers.unicorn.view.view_holders.BannerAdViewHolder
import app.wallpapers.unicorn.view.view_holders.HeaderViewHolder
import app.wallpapers.unicorn.view.view_holders.ItemViewHolder
import app.wallpapers.viewmodel.SharedViewModel
import ads.Ads
import kotlinx.coroutines.flow.StateFlow
import logging.Logger
import wallpaper.WallpaperEntity

open class HomeAdapter(
    onItemClick: (Boolean, WallpaperEntity, View, String) -> Unit,
    private val inlineAdPool: StateFlow<List<Ads>>,
    onAdPoolEmpty: () -> Unit,
    private val sharedViewModel: SharedViewModel
) : ListAdapter<HomeItems, RecyclerView.ViewHolder>(DiffCallback) {
    private val onItemClick = onItemClick
    private val onAdPoolEmpty = onAdPoolEmpty
    /**
     * Set after a position is reported, and cleared only when the tile at position 0 attaches.
     */
    private var isPositionSent = false
    private val log = Logger(false, javaClass.simpleName)

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Order matters: a row with both new wallpapers and a wallpaper becomes a header, not a
        // tile.
        return when {
            // Header: newWallpapers list'i doluysa
            !item.newWallpapers.isNullOrEmpty() -> 0
            // Item: wallpaper objesi varsa
            item.wallpaper != null -> 1
            // Ad: diğer durumlar
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (getItemViewType(position)) {
            0 -> (holder as HomeHeaderHolder).bindNewImages(item.newWallpapers)
            1 -> (holder as HomeItemHolder).bind(item.wallpaper!!)
            2 -> try {
                // The pool is read as a snapshot at bind time, and this adapter does not observe
                // later changes to it.
                inlineAdPool.value.let { adList ->
                    if (adList.isEmpty()) {
                        // An empty pool is signalled to the caller, and the slot is bound with
                        // null.
                        onAdPoolEmpty.invoke()
                        (holder as HomeAdHolder).bindAd(null)
                    } else {
                        // Example: with 4 ads, the ad slot at position 10 shows adList[2], because
                        // header and wallpaper rows still count toward the position.
                        val adIndex = position % adList.size
                        adList[adIndex].let { ad ->
                            (holder as HomeAdHolder).bindAd(ad)
                        }
                    }
                }
            } catch (e: Exception) {
                log.e(e.toString())
                (holder as HomeAdHolder).bindAd(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The header is inflated with attachToRoot set to false and then bound, unlike the
            // other two types.
            0 -> HomeHeaderHolder(
                HomeHeaderBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(Layouts.item_header, parent, false)
                )
            )

            1 -> HomeItemHolder(
                GridItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
            )

            2 -> HomeAdHolder(
                AdItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class HomeHeaderHolder(binding: HomeHeaderBinding) :
        HeaderViewHolder(binding, onItemClick, sharedViewModel)

    inner class HomeItemHolder(binding: GridItemBinding) :
        ItemViewHolder(binding, onItemClick, sharedViewModel)

    inner class HomeAdHolder(binding: AdItemBinding) :
        BannerAdViewHolder(binding, sharedViewModel)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is HomeItemHolder) {
            val position = holder.bindingAdapterPosition
            // Attaching position 0 clears the latch, so position 0 is always reported and
            // scrolling back to the top re-arms the report.
            if (position == 0) isPositionSent = false
            if (isPositionSent) return

            isPositionSent = true
            sharedViewModel.updateAppBarState(position)
        }

        if (holder is HomeAdHolder) {
            // This resume pairs with pauseAd in onViewDetachedFromWindow, so each attach of an ad
            // holder resumes it.
            holder.resumeAd()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is HomeAdHolder) {
            holder.pauseAd()
        }
    }

    companion object {
        val DiffCallback = HomeDiffCallback()
    }

    class HomeDiffCallback : DiffUtil.ItemCallback<HomeItems>() {
        override fun areItemsTheSame(oldItem: HomeItems, newItem: HomeItems): Boolean {
            // Headers and ad rows without a wallpaper all have a null id, so any two of them count
            // as the same item, and areContentsTheSame then decides by equality.
            return oldItem.wallpaper?.id == newItem.wallpaper?.id
        }

        override fun areContentsTheSame(oldItem: HomeItems, newItem: HomeItems): Boolean {
            return oldItem == newItem
        }
    }
}
