package utils

import android.app.UiModeManager
import android.content.Context
import android.os.Build

/**
 * Platform services and version checks the view models ask for.
 */
class AppUtils(private val context: Context) {
    fun uiModeManager(): UiModeManager = context.getSystemService(UiModeManager::class.java)

    /**
     * The given level itself counts: on API 33, isOnOrAbove(33) is true.
     */
    fun isOnOrAbove(sdk: Int): Boolean = Build.VERSION.SDK_INT >= sdk
}
