/*
 * Slides the bottom navigation bar down by its own height to hide it, and back to zero translation
 * to show it, with interpolators and durations from AnimationInterpolators. Both functions share
 * the activity's isHidden flag and flip it before animating, so calls alternate cleanly. The
 * divider switches at once, without animation. Hide marks the bar gone when the slide ends; show
 * hands the work to ShowBottomNavigationListener, which makes the bar visible at the start.
 */
package app.wallpapers.unicorn.view.activity

import app.core.custom.extensions.setGone
import app.core.custom.extensions.setVisible
import android.animation.Animator
import app.motion.AnimationInterpolators

// Animates bottom navigation visibility.

/**
 * The activity's hidden flag makes repeated hide calls no-ops, so an animation is not restarted
 * midway.
 */
fun BaseMainActivity.hideBottomNavigationView() {
    if (isHidden) return
    isHidden = true

    binding.divider.setGone()
    // For a bar 120 px tall, the translation is 120 px, which moves it just below its own bounds.
    binding.bottomNavigationView.animate()
        .translationY(binding.bottomNavigationView.height.toFloat())
        .setInterpolator(AnimationInterpolators.getBottomNavExitInterpolator())
        .setDuration(AnimationInterpolators.BOTTOM_NAV_EXIT).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                binding.bottomNavigationView.setGone()
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        }).start()
}

fun BaseMainActivity.showBottomNavigationView(onEnd: () -> Unit = {}) {
    // When the bar is already shown this returns early, so onEnd is not invoked in that case.
    if (!isHidden) return
    isHidden = false

    binding.divider.setVisible()
    binding.bottomNavigationView.animate()
        .translationY(0F)
        .setInterpolator(AnimationInterpolators.getBottomNavEnterInterpolator())
        .setDuration(AnimationInterpolators.BOTTOM_NAV_ENTER).setListener(ShowBottomNavigationListener(this, onEnd)).start()
}
