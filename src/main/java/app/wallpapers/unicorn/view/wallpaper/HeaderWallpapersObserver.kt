package app.wallpapers.unicorn.view.wallpaper

import app.ui.state.HomeItems
import app.ui.state.WallpaperWithAds

/**
 * Processes and submits a list of new wallpapers from header items to the RecyclerView adapter.
 *
 * Accumulates all wallpapers from the provided list of [HomeItems], wraps them in [WallpaperWithAds],
 * and submits the list to the adapter.
 *
 * @param headerWallpapers The list of [HomeItems] representing header content with new wallpapers.
 */
internal fun WallpaperFragment.observeHeaderWallpapers(headerWallpapers: List<HomeItems>) {
    // Flattens every header's new wallpapers in their original order; headers with a null list add
    // nothing. Each entry gets null as its second value.
    val newWallpapers = buildList {
        headerWallpapers.forEach { home ->
            home.newWallpapers?.forEach { wallpaper ->
                add(WallpaperWithAds(wallpaper, null))
            }
        }
    }
    wallpaperAdapter.submitList(newWallpapers)
}
