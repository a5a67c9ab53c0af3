package app.wallpapers.unicorn.view.wallpaper

import app.core.custom.extensions.collectFlow
import kotlinx.coroutines.flow.filterNotNull
import app.ui.state.WallpaperOrigin

/**
 * Observes the origin of the wallpaper intent and triggers the appropriate UI state observation.
 *
 * Based on the [origin] value, decides whether the intent came from a notification or default flow,
 * and calls [observeUiState] accordingly. Also triggers observation of the currently displayed wallpaper
 * to keep the UI in sync.
 *
 * @param origin The origin of the current wallpaper intent, either default or from a notification.
 */
internal fun WallpaperFragment.observeIntentState(origin: WallpaperOrigin) {
    log.d { "${log.tag} @OriginState : $origin" }
    when (origin) {
        // Both branches pass the same args; only the flag differs, and it is true for
        // notifications. The notification payload itself is unused.
        WallpaperOrigin.IsDefault -> observeUiState(args, false)
        is WallpaperOrigin.IsFromNotification -> observeUiState(args, true)
    }
    // Registers a new currentWallpaper collector on every origin emission.
    viewLifecycleOwner.collectFlow(viewModel.currentWallpaper.filterNotNull()) { observeCurrentWallpaper(it) }
}
