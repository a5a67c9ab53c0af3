/*
 * Sets a bitmap as the wallpaper for the targets in flag. It then shows either a confirmation or,
 * on IOException, an error message in the feedback text.
 */
package app.wallpapers.unicorn.view.set_wallpaper

import android.app.WallpaperManager
import android.graphics.Bitmap
import app.core.custom.extensions.setFlowValue
import app.res2.Strings
import java.io.IOException

internal fun SetWallpaperFragment.applyWallpaper(bitmap: Bitmap, flag: Int) {
    try {
        val wm = WallpaperManager.getInstance(requireContext())
        // A null crop hint applies the whole bitmap, and true permits backup.
        wm.setBitmap(bitmap, null, true, flag)
        binding.feedbackTxt.text = getString(Strings.settingWallpaperConfirmation)
    }catch (e:IOException){
        e.printStackTrace()
        log("Error applying wallpaper: $e")
        binding.feedbackTxt.text = getString( Strings.settingWallpaperError )
        feedbackState.setFlowValue(false)
    }finally{
        // feedbackState ends up false whether setting the wallpaper succeeded or failed.
        feedbackState.setFlowValue(false)
    }
}
