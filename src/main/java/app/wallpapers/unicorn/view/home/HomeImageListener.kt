/*
 * Crossfades the home header image when a Coil request succeeds. The loaded drawable takes the old
 * drawable's bounds and the view fades out over 250 ms. CrossfadeAnimatorListener then swaps the
 * drawable, and the view fades back in over another 250 ms.
 */
package app.wallpapers.unicorn.view.home

import android.animation.ObjectAnimator
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class HomeImageListener(private val fragment: HomeFragment) : ImageRequest.Listener {

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            val newDrawable = result.drawable
            val imageView = fragment.binding.headerImageView

            // Копируем границы из текущего Drawable
            val currentDrawable = imageView.drawable
            if (currentDrawable != null) {
                newDrawable.bounds = currentDrawable.bounds
            }

            val fadeOut = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f).apply {
                duration = 500L / 2
            }
            val fadeIn = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f).apply {
                duration = 500L / 2
            }
            fadeOut.addListener(CrossfadeAnimatorListener(imageView, newDrawable, fadeIn))
            fadeOut.start()
        }

        /**
         * Cancel, error and start do nothing, so after a failed load the header keeps its previous
         * image.
         */
        override fun onCancel(request: ImageRequest) {}

        override fun onError(request: ImageRequest, result: ErrorResult) {}

        override fun onStart(request: ImageRequest) {}
    }
