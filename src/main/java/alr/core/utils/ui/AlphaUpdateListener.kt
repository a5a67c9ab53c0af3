package alr.core.utils.ui

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.t_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.internal.f_2

/**
 * kind chooses how target is cast and updated. A target of the wrong type for its kind throws
 * ClassCastException on the first frame.
 */
class AlphaUpdateListener(private val target: Any, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as ShimmerFrameLayout).alpha = animation.animatedValue as Float
            1 -> (target as RecyclerView).alpha = animation.animatedValue as Float
            2 -> t_2.a(target as t_2)
            3 -> com.google.android.material.card.b_2.a(
                target as com.google.android.material.card.b_2,
                animation
            )

            4 -> (target as z.b_2).setProgress(animation.animatedValue as Float)
            else -> (target as f_2).a(animation.animatedValue as Float)
        }
    }
}
