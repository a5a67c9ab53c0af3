/*
 * Callback that casts its second argument to Drawable when kind is 0 and to View otherwise, then
 * returns Unit.
 */
package app.wallpapers.unicorn.view.adapters

import android.graphics.drawable.Drawable
import android.view.View
import wallpaper.WallpaperEntity

class UnusedArgCallback(private val kind: Int) : (WallpaperEntity, Any) -> Unit {
    override fun invoke(arg1: WallpaperEntity, arg2: Any): Unit {
        if (kind == 0) { val drawable = arg2 as Drawable }
        else { val view = arg2 as View }
        return Unit
    }
}
