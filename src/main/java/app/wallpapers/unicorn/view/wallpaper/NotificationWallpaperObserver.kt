package app.wallpapers.unicorn.view.wallpaper

import app.ui.state.WallpaperWithAds

/**
 * Observes and submits a list of wallpapers received from a notification to the RecyclerView adapter.
 *
 * This function is called when a wallpaper is loaded via a notification, and submits the list
 * to the adapter for display.
 *
 * @param notificationWallpaper The list of [WallpaperWithAds] objects to show.
 */
internal fun WallpaperFragment.observeNotificationWallpaper(notificationWallpaper: List<WallpaperWithAds>) {
    // Submitted as-is. Unlike favorites, an empty list gets no special handling and leaves the
    // adapter with nothing.
    wallpaperAdapter.submitList(notificationWallpaper)
}
