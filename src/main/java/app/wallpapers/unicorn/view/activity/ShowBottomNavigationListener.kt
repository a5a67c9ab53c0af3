/*
 * Listener for the show animation. It makes the bottom navigation view visible as the slide
 * starts, so the bar can be seen moving in. It runs the caller's onEnd callback when the animation
 * ends.
 */
package app.wallpapers.unicorn.view.activity

import app.core.custom.extensions.setVisible
import android.animation.Animator

class ShowBottomNavigationListener(
    private val activity: BaseMainActivity,
    private val onEnd: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        activity.binding.bottomNavigationView.setVisible()
    }

    override fun onAnimationEnd(animator: Animator) {
        onEnd.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
