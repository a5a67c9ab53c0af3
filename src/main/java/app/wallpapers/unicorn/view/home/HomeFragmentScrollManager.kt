package app.wallpapers.unicorn.view.home

import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Waits on Home's grid for its rows: the first inline ad slot (view type 2) is known once the
 * list has been submitted.
 */
object HomeFragmentScrollManager {
    /** Suspends until the grid's adapter holds an inline ad slot and returns its position. */
    suspend fun awaitFirstInlineAd(fragment: HomeFragmentBase, recyclerView: RecyclerView): Int {
        val adapter = fragment.homeAdapter
        fun firstAd() = (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == 2 }
        // Returns at once if an ad slot already exists, without registering an observer.
        firstAd()?.let { return it }
        val grid = recyclerView.adapter!!
        return suspendCancellableCoroutine { continuation ->
            val observer = object : RecyclerView.AdapterDataObserver() {
                // onChanged gives no range, so the whole adapter is rescanned.
                override fun onChanged() = onItemRangeInserted(0, adapter.itemCount)
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    val position = firstAd() ?: return
                    // Unregisters only once a slot is found. Updates that contain no slot keep it
                    // waiting.
                    grid.unregisterAdapterDataObserver(this)
                    if (continuation.isActive) continuation.resume(position)
                }
            }
            grid.registerAdapterDataObserver(observer)
            // Removes the observer if the caller is cancelled before a slot appears.
            continuation.invokeOnCancellation { grid.unregisterAdapterDataObserver(observer) }
        }
    }
}
