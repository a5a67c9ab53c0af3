package app.wallpapers.unicorn.view.wallpaper

import androidx.navigation.fragment.findNavController
import app.ui.state.WallpaperWithAds

/**
 * Observes the list of favorite wallpapers and updates the UI accordingly.
 *
 * If the provided list is empty, the fragment will navigate back to the previous screen,
 * assuming there's nothing to show.
 *
 * Otherwise, the list is submitted to the wallpaper adapter for display.
 *
 * @param wallpapersWithAds A list of [WallpaperWithAds] representing the user's favorites.
 */
internal fun WallpaperFragment.observeFavoritesWallpapers(wallpapersWithAds: List<WallpaperWithAds>) {
    // When there is nothing left to show, the screen pops back instead of submitting an empty
    // list. A non-empty list replaces the adapter contents.
    if (wallpapersWithAds.isEmpty()) {
        findNavController().popBackStack()
    } else {
        wallpaperAdapter.submitList(wallpapersWithAds)
    }
}
