package app.ads.handlers

import androidx.appcompat.app.AppCompatActivity
import app.core.custom.extensions.setGone
import app.ui.binding.ImageItemBinding
import app.ui.binding.TutorialBinding
import app.wallpapers.unicorn.view.set_wallpaper.SetWallpaperFragment
import app.wallpapers.unicorn.view.view_holders.BaseImageViewHolder
import app.wallpapers.unicorn.view.view_holders.ItemViewHolder
import wallpaper.WallpaperEntity

// Shared click action; the kind selects which action runs on the two captured objects.
class ViewClickHandler(
    private val kind: Int,
    private val any: Any,
    private val any2: Any
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // kind 0 expects the handler and an activity. Any kind paired with the wrong argument
            // types throws ClassCastException at the cast.
            0 -> AdMobInterHandler.showLoadedAd(any as AdMobInterHandler, any2 as AppCompatActivity)
            1 -> {
                (any as SetWallpaperFragment).sViewModel.hideTips()
                (any2 as TutorialBinding).cardTips.setGone()
                // Unit is returned so that every branch yields a value for Any?.
                Unit
            }
            // kind 2 handles offline dwell logging. Every kind other than 0, 1 and 2 falls through
            // to the ItemViewHolder click.
            2 -> BaseImageViewHolder.logOfflineClickDwell(any as ImageItemBinding, any2 as BaseImageViewHolder)
            else -> ItemViewHolder.clickDwell(any as ItemViewHolder, any2 as WallpaperEntity)
        }
    }
}
