/*
 * Swaps an image view's drawable when a fade-out animator ends, then starts the given fade-in
 * animator, so the picture changes only while the view is invisible.
 */
package app.wallpapers.unicorn.view.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import com.google.android.material.imageview.ShapeableImageView

class CrossfadeAnimatorListener(
        private val imageView: ShapeableImageView,
        private val newDrawable: Drawable,
        private val fadeIn: ObjectAnimator
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            imageView.setImageDrawable(newDrawable)
            fadeIn.start()
        }
    }
