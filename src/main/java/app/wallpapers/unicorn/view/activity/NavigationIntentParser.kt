/*
 * Turns the launching intent into a WallpaperOrigin for the callback. It gives a notification
 * origin with the image id when both extras match, and the default origin otherwise.
 */
package app.wallpapers.unicorn.view.activity

import android.content.Intent
import app.ui.state.WallpaperOrigin

object NavigationIntentParser {
    fun resolveNavigationTarget(intent: Intent, onResult: (WallpaperOrigin) -> Unit) {
        val imageId = intent.getStringExtra("IMAGE_ID")
        // If NAV_TO matches but IMAGE_ID is missing, the result is the default origin.
        if (intent.getStringExtra("NAV_TO") == "WallpaperFragment" && imageId != null) {
            onResult.invoke(WallpaperOrigin.IsFromNotification(imageId))
        } else {
            onResult.invoke(WallpaperOrigin.IsDefault)
        }
    }
}
