/*
 * Looks up the wallpapers for an image id, publishes them without ads as a read-only state flow
 * and updates the local handler's current wallpaper. Each call cancels the previous lookup before
 * launching a new one on Dispatchers.Default in a scope of its own, so only the newest id's
 * matches keep arriving.
 */
package app.wallpapers.viewmodel.use_cases

import app.core.data.local.room.repository.WallpaperRepository
import app.wallpapers.viewmodel.handlers.LocalHandler
import app.ui.state.WallpaperWithAds
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class UseCaseAlert(
    private val localHandler: LocalHandler,
    private val repository: WallpaperRepository,
) {

    /**
     * Holds the running lookup so the next call can cancel it; null before the first call.
     */
    private var notificationJob: Job? = null
    private val log = Logger(true, UseCaseAlert::class.java.simpleName)

    private val _alertWallpaper = MutableStateFlow<List<WallpaperWithAds>>(emptyList())
    val alertWallpaper: StateFlow<List<WallpaperWithAds>> = _alertWallpaper.asStateFlow()

    fun fetchByAlertIntent(imageId: String) {
        notificationJob?.cancel()
        notificationJob = CoroutineScope(Dispatchers.Default).launch {
            repository.fetchByImageId(imageId).collectLatest {
                // Null or empty emissions are ignored, so the last non-empty list stays published.
                if (!it.isNullOrEmpty()) {
                    val list = it.map { wp -> WallpaperWithAds(wp, null) }
                    _alertWallpaper.value = list
                    // The matches are published first; only the first one is then passed to
                    // setCurrentWallpaper.
                    localHandler.setCurrentWallpaper(it.first())
                }
            }
        }
    }

}
