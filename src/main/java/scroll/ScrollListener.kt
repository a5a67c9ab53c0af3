/*
 * Turns RecyclerView scroll deltas into the callbacks of a ScrollListenerConfig. Each nonzero
 * delta reports its size upward or downward and adds to a running total. Once that total's
 * magnitude reaches the threshold, it reports a direction and clears the total. The first zero
 * delta after movement reports idle once.
 */
package scroll

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ScrollListener(private val config: ScrollListenerConfig) : RecyclerView.OnScrollListener() {
    private var totalDy = 0
    private var isScrolling = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fun reset() {
            totalDy = 0
        }

        when {
            dy == 0 -> {
                if (isScrolling) {
                    isScrolling = false
                    config.onIdle?.invoke()
                }
            }
            else -> {
                isScrolling = true
                // Signed deltas offset: with threshold 100, deltas +80 and -30 leave 50, and a
                // further +60 reaches 110 and fires DOWN.
                totalDy += dy
                when {
                    dy < 0 -> config.onScrollUp?.invoke(-dy)
                    dy > 0 -> config.onScrollDown?.invoke(dy)
                }
                if (abs(totalDy) >= config.threshold) {
                    // Direction comes from this last delta, not from the sign of the total.
                    val direction = if (dy > 0) ScrollDirection.DOWN else ScrollDirection.UP
                    config.onThresholdReached?.invoke(direction)
                    reset()
                }
            }
        }
    }
}
