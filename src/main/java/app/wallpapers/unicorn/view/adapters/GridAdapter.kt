/*
 * Renders a list of WallpaperWithAds rows as a RecyclerView grid. Rows that carry a wallpaper
 * become wallpaper tiles (view type 1), and rows without one become inline banner ads (view type
 * 2). getItemViewType picks the type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it, taking ads from the shared inlineAdPool by position. When wallpaper
 * tiles attach, the adapter reports a position to SharedViewModel through a latch that reopens at
 * position 0, and rows are diffed by wallpaper id.
 */
package app.wallpapers.unicorn.view.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdItemBinding
import app.ui.binding.GridItemBinding
import app.ui.state.WallpaperWithAds
import app.wallpapers.unicorn.view.view_holders.BannerAdViewHolder
import app.wallpapers.unicorn.view.view_holders.ItemViewHolder
import app.wallpapers.viewmodel.SharedViewModel
import ads.Ads
import kotlinx.coroutines.flow.StateFlow
import logging.Logger
import wallpaper.WallpaperEntity

open class GridAdapter(
    onItemClick: (Boolean, WallpaperEntity, View, String) -> Unit,
    private val inlineAdPool: StateFlow<List<Ads>>,
    onAdPoolEmpty: () -> Unit,
    private val sharedViewModel: SharedViewModel
) : ListAdapter<WallpaperWithAds, RecyclerView.ViewHolder>(DiffCallback) {
    private val onItemClick = onItemClick
    private val onAdPoolEmpty = onAdPoolEmpty
    private val onThumbBind: (WallpaperEntity, Drawable) -> Unit = UnusedArgCallback(0)
    /**
     * Latch for onViewAttachedToWindow: once a position has been reported it stays true, so later
     * attaches report nothing until position 0 attaches again.
     */
    private var isPositionSent = false
    private val log = Logger(false, javaClass.simpleName)

    override fun getItemViewType(position: Int): Int {
        // A row with no wallpaper is treated as an ad slot, and onCreateViewHolder and
        // onBindViewHolder switch on these same two numbers.
        return if (getItem(position)?.wallpaper != null) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (getItemViewType(position)) {
            // The non-null assertion holds because type 1 is only returned when wallpaper is
            // non-null.
            1 -> (holder as GridItemHolder).bind(item.wallpaper!!)
            2 -> try {
                inlineAdPool.value.let { adList ->
                    if (adList.isEmpty()) {
                        onAdPoolEmpty.invoke()
                        (holder as GridAdHolder).bindAd(null)
                    } else {
                        // Ads cycle through the pool by adapter position, and wallpaper rows count
                        // toward that position too; with 3 ads, the slot at position 7 gets index
                        // 7 % 3 = 1.
                        val adIndex = position % adList.size
                        adList[adIndex].let { ad ->
                            (holder as GridAdHolder).bindAd(ad)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while picking or binding the ad is logged, and the slot falls back
                // to a null ad.
                log.e(e.toString())
                (holder as GridAdHolder).bindAd(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> GridItemHolder(
                GridItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
            )

            2 -> GridAdHolder(
                AdItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class GridItemHolder(binding: GridItemBinding) :
        ItemViewHolder(binding, onItemClick, sharedViewModel)

    inner class GridAdHolder(binding: AdItemBinding) :
        BannerAdViewHolder(binding, sharedViewModel)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is GridItemHolder) {
            val position = holder.bindingAdapterPosition
            // Position 0 reopens the latch, so it is always reported, and scrolling back to the
            // top re-arms the report.
            if (position == 0) isPositionSent = false
            if (isPositionSent) return

            isPositionSent = true
            sharedViewModel.updateAppBarState(position)
        }
    }

    companion object {
        val DiffCallback = GridDiffCallback()
    }

    /**
     * Ad rows have a null wallpaper id, so any two ad rows count as the same item, and
     * areContentsTheSame then decides by equality.
     */
    class GridDiffCallback : DiffUtil.ItemCallback<WallpaperWithAds>() {
        override fun areItemsTheSame(oldItem: WallpaperWithAds, newItem: WallpaperWithAds): Boolean {
            return oldItem.wallpaper?.id == newItem.wallpaper?.id
        }

        override fun areContentsTheSame(oldItem: WallpaperWithAds, newItem: WallpaperWithAds): Boolean {
            return oldItem == newItem
        }
    }
}
