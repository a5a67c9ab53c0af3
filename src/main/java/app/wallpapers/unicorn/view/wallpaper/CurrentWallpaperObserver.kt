package app.wallpapers.unicorn.view.wallpaper

import wallpaper.WallpaperEntity

/**
 * Observes and scrolls to the current active wallpaper in the list.
 *
 * Iterates through the wallpaper adapter's current list to find the index of the given wallpaper.
 * Automatically scrolls the RecyclerView to that wallpaper position if not already scrolled.
 * Marks as scrolled to prevent redundant scrolls.
 *
 * @param wallpaper The current wallpaper entity to locate and scroll to.
 */
internal suspend fun WallpaperFragment.observeCurrentWallpaper(wallpaper: WallpaperEntity) {
    // The current wallpaper is matched by image id rather than by object; null items never match,
    // and no match gives -1.
    val activeImageId = wallpaper.imageId
    val activeIndex = wallpaperAdapter.getCurrentList().indexOfFirst {
        it?.wallpaper?.imageId == activeImageId
    }
    // Only the first emission scrolls; after that, updates to the current wallpaper leave the
    // user's scroll position alone.
    if (!isAlreadyScrolled()) {
        binding.recyclerView.scrollToPosition(activeIndex)
        markScrolled()
    }
}
