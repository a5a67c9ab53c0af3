package app.wallpapers.unicorn.view.set_wallpaper

import app.core.custom.extensions.hide
import app.core.custom.extensions.show

//*Update UI according to feedback state
internal fun SetWallpaperFragment.updateFeedbackVisibility(showFeedback: Boolean) {
    // The overlay and the card are always shown or hidden together.
    if (showFeedback) {
        binding.blockOverlay.show()
        binding.feedbackCardView.show()
    }else{
        binding.blockOverlay.hide()
        binding.feedbackCardView.hide()
    }
}
