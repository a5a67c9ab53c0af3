/*
 * Stores a downloaded local uri for one imageId by reading its entity, building an updated one
 * with withDownloadedUri and saving it through updateItem.
 */
package app.core.data.local.room.repository

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

internal class UpdateOfflineGallery(
    private val repository: WallpaperRepository,
    private val imageId: String,
    private val localUri: String
) {
    suspend operator fun invoke() {
        // take(1) stops after the first entity, so later emissions trigger no further update;
        // upstream errors are logged and not rethrown.
        repository.getEntityByImageId(imageId).take(1)
            .onStart { repository.logger.d("WallpaperEntity: $imageId -> $localUri") }
            .catch { e -> repository.logger.d("$e: $localUri") }
            .collectLatest { entity ->
                val updated = entity.withDownloadedUri(localUri)
                // The entity is saved with the new uri.
                repository.updateItem(updated)
            }
    }
}
