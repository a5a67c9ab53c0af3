/*
 * Writes the favorite flag for one imageId through the DAO, with no read first.
 */
package app.core.data.local.room.repository

internal class UpdateFavoriteState(
    private val repository: WallpaperRepository,
    private val imageId: String,
    private val isFavorite: Boolean
) {
    suspend operator fun invoke() {
        repository.dao.updateFavorite(imageId, isFavorite)
    }
}
