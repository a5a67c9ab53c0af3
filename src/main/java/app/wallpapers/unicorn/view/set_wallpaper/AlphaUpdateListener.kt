/*
 * Copies each frame's animated value, cast to Float, into the view's alpha, so a ValueAnimator
 * running over floats fades the view.
 */
package app.wallpapers.unicorn.view.set_wallpaper

import android.animation.ValueAnimator
import android.view.View

internal class AlphaUpdateListener(
    private val view: View,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (mode) {
            0 -> view.alpha = anim.animatedValue as Float
            else -> view.alpha = anim.animatedValue as Float
        }
    }
}
