package touch

import android.view.View
import com.ortiz.touchview.TouchImageView

object TouchUtils {
    /**
     * A touch listener for a zoomable image on a swiping page: while the image is zoomed or pinched,
     * the page's parent (the pager) is kept from taking the gesture, so it pans instead of swiping.
     */
    fun interceptListener(page: View): View.OnTouchListener = View.OnTouchListener { v, event ->
        val zoomed = (v as? TouchImageView)?.isZoomed == true
        // Also blocks the pager during any multi-finger touch, so a pinch that starts unzoomed is
        // not taken as a swipe.
        page.parent?.requestDisallowInterceptTouchEvent(zoomed || event.pointerCount > 1)
        // Returning false leaves the event to the image's own handling.
        false
    }
}
