/*
 * Reads the window's system-bar and cutout insets and uses them to size an inline adaptive banner
 * ad. getAdaptiveBannerSize calls getSystemInsets, subtracts the insets from the window bounds and
 * converts the remaining pixels to dp. On API levels below R the insets are all zero, and the full
 * display metrics are used instead of window bounds.
 */
package alr.core.utils.ui

import android.content.Context
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import com.google.android.gms.ads.AdSize

class ScreenDimensionsUtil(private val context: Context) {

    data class Insets(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int
    )

    fun getSystemInsets(): Insets {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Check build version
            val windowMetrics =
                context.getSystemService(WindowManager::class.java).currentWindowMetrics
            // Insets of the system bars and the display cutout, visible or not
            val windowInsets = windowMetrics.windowInsets
            // Ignoring visibility means hidden or immersive bars still shrink the usable area.
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
                        or WindowInsets.Type.displayCutout()
            )
            Insets(
                left = insets.left,
                top = insets.top,
                right = insets.right,
                bottom = insets.bottom
            )
        } else {
            // Below R no insets are read, so callers subtract nothing.
            Insets(0, 0, 0, 0)
        }
    }

    /**
     * For example, with bounds of 1080x2400 px, top inset 63, bottom inset 126, side insets 0 and
     * density 2.625: width is 1080 / 2.625 = 411 dp, and height is (2400 - 189) / 2.625 = 842.28,
     * truncated to 842 dp.
     */
    fun getAdaptiveBannerSize(): AdSize {
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val systemInsets = getSystemInsets()

        // Adjust ad width to exclude system insets
        val adWidthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics =
                context.getSystemService(WindowManager::class.java).currentWindowMetrics
            windowMetrics.bounds.width() - (systemInsets.left + systemInsets.right)
        } else {
            displayMetrics.widthPixels
        }
        // toInt truncates toward zero, so any fraction of a dp is dropped.
        val adWidth = (adWidthPixels / density).toInt()

        // Adjust ad height to exclude system insets
        val adHeightPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics =
                context.getSystemService(WindowManager::class.java).currentWindowMetrics
            windowMetrics.bounds.height() - (systemInsets.top + systemInsets.bottom)
        } else {
            displayMetrics.heightPixels
        }
        val adHeight = (adHeightPixels / density).toInt()

        return AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight);
    }

}
