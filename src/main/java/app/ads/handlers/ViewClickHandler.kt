package app.ads.handlers

import app.core.custom.extensions.setGone
import app.ui.binding.SetWallpaperBinding
import app.wallpapers.unicorn.view.set_wallpaper.SetWallpaperFragment
import app.wallpapers.unicorn.view.view_holders.BaseImageViewHolder

// Shared click action; the kind selects which action runs on the two captured objects.
class ViewClickHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Any kind paired with the wrong argument types throws ClassCastException at the cast.
            1 -> {
                (first as SetWallpaperFragment).sharedViewModel.hideTips()
                (second as SetWallpaperBinding).cardTips.setGone()
            }
            // kind 2 closes the offline warning of the holder; every other kind does nothing.
            2 -> (second as BaseImageViewHolder).onOfflineWarningClosed()
        }
    }
}
