/*
 * Toggles the block overlay and the feedback card as a pair: both become visible when showFeedback
 * is true, and both are set gone otherwise.
 */
package app.wallpapers.unicorn.view.set_wallpaper

import app.core.custom.extensions.setGone
import app.core.custom.extensions.setVisible

//*Update UI according to feedback state
internal fun SetWallpaperFragment.updateFeedbackVisibility(showFeedback: Boolean) {
    if (showFeedback) {
        binding.blockOverlay.setVisible()
        binding.feedbackCardView.setVisible()
    }else{
        binding.blockOverlay.setGone()
        binding.feedbackCardView.setGone()
    }
}
