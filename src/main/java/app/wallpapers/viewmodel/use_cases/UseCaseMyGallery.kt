/*
 * Mirrors the repository's myGallery flow into a read-only StateFlow, re-deriving the list through
 * ListUtils.withAdSlots with 3 on each emission, and sends download results back to the
 * repository. Until buildMyGallery runs in a live scope, myGallery holds only its empty initial
 * list.
 */
package app.wallpapers.viewmodel.use_cases

import app.core.data.local.room.repository.WallpaperRepository
import app.ui.state.WallpaperWithAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ListUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UseCaseMyGallery(
    private val repository: WallpaperRepository
) {

    private val _myGallery = MutableStateFlow<List<WallpaperWithAds>>(emptyList())
    val myGallery : StateFlow<List<WallpaperWithAds>> = _myGallery.asStateFlow()

    fun buildMyGallery(scope: CoroutineScope) {
        scope.launch {
            repository.myGallery.collectLatest { collection ->
                _myGallery.value = ListUtils.withAdSlots(3, collection)
            }
        }
    }

    /**
     * The update runs in the caller's scope. The gallery shows it only when the repository's
     * myGallery flow emits again.
     */
    fun onDownloadedItem(scope: CoroutineScope, localUri: String, imageId: String) {
        scope.launch {
            repository.updateWallpaper(imageId, localUri)
        }
    }
}
