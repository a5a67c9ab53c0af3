/*
 * Inserts only the entities whose imageId is not yet stored: the sequence is read into a list, its
 * ids are checked against the DAO, and the rest goes to insertAll, returning early when nothing is
 * left.
 */
package app.core.data.local.room.repository

import wallpaper.WallpaperEntity

internal class InsertWallpapers(
    private val wallpaperEntitySequence: Sequence<WallpaperEntity>,
    private val repository: WallpaperRepository
) {
    suspend operator fun invoke() {
        // Reading the sequence into a list lets its entries be mapped and filtered more than once.
        val wallpapersList = wallpaperEntitySequence.toList()

        // Debugging
        repository.logger.d("List<WallpaperEntity?>: ${wallpapersList.size}")

        if (wallpapersList.isEmpty()) {
            repository.logger.d("List<WallpaperEntity?>: Early return")
            return
        }
        val imageIdList = wallpapersList.map { wallpaper -> wallpaper.imageId }
        repository.logger.d("List<String>: $imageIdList")

        val existingIds = repository.dao.existingImageIds(imageIdList)

        repository.logger.d("List<String>: ${existingIds.size} $existingIds")

        // For example, ids a, b and c with b already stored leave a and c; duplicates within the
        // input are not removed here.
        val newItems = wallpapersList.filterNot { wallpaper -> existingIds.contains(wallpaper.imageId) }
        val newItemsList = newItems.map { wallpaper -> wallpaper.imageId }

        repository.logger.d("List<WallpaperEntity?>: ${newItems.size} $newItemsList")

        if (newItems.isEmpty()) {
            repository.logger.d("List<WallpaperEntity?>: Early return")
            return
        }

        repository.logger.d("List<WallpaperEntity?>: ${newItems.size}")
        repository.dao.insertAll(newItems)
        repository.logger.d("List<WallpaperEntity?>: ${newItems.size}")
    }
}
