package app.wallpapers.unicorn.view.wallpaper

import app.ui.state.WallpaperWithAds

/**
 * Observes and submits a list of main wallpapers to the RecyclerView adapter.
 *
 * Updates the wallpaper adapter with the provided list of [WallpaperWithAds].
 *
 * @param wallpapersWithAds The list of wallpapers with optional advertisements to display.
 */
internal fun WallpaperFragment.observeMainWallpapers(wallpapersWithAds: List<WallpaperWithAds>) {
    // Replaces the whole adapter list, so an empty list clears it instead of navigating away.
    wallpaperAdapter.submitList(wallpapersWithAds)
}
