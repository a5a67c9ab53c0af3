/*
 * Copies each animation frame's Float value to the alpha of target, which is cast to
 * ShimmerFrameLayout when kind is 0 and to RecyclerView when kind is 1; any other kind leaves
 * target unchanged.
 */
package alr.core.utils.ui

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout

class AlphaUpdateListener(private val target: Any, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as ShimmerFrameLayout).alpha = animation.animatedValue as Float
            1 -> (target as RecyclerView).alpha = animation.animatedValue as Float
        }
    }
}
