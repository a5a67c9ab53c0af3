/*
 * Switches the wallpaper list between two builders as the network status changes. While offline,
 * it keeps only entries that have a cached thumbnail. Otherwise, it passes the whole list through
 * ListUtils.withAdSlots with 8. observeNetworkAndBuildFlows drives the switch, and each builder
 * first cancels the collector held in wallpapersJob, so one builder at a time writes _wallpapers.
 * The last list stays visible until the new collector emits.
 */
package app.wallpapers.viewmodel.use_cases

import app.core.data.local.room.repository.WallpaperRepository
import alr.core.utils.network.status.NetworkObserver
import alr.core.utils.network.status.NetworkStatus
import app.ui.state.WallpaperWithAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ListUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class UseCaseWallpaper(
    private val repository: WallpaperRepository,
    private val networkObserver: NetworkObserver
) {

    private val _wallpapers = MutableStateFlow<List<WallpaperWithAds>>(emptyList())
    val wallpapers : StateFlow<List<WallpaperWithAds>> = _wallpapers.asStateFlow()

    /**
     * The active repository collector. It is replaced on each rebuild and never joined.
     */
    private var wallpapersJob : Job? = null

    private fun CoroutineScope.buildOfflineWallpapers() {
        cancelWallpapersJob()
        wallpapersJob = launch {
            repository.wallpapers.filterNotNull().collectLatest { collection ->
                // Only wallpapers with a cached thumbnail are kept
                val cachedWallpapers = collection.filter {
                    it.cachedThumbUri != null
                }
                _wallpapers.value = ListUtils.toList(cachedWallpapers)
            }
        }
    }

    private fun CoroutineScope.buildWallpapers() {
        cancelWallpapersJob()
        wallpapersJob = launch {
            repository.wallpapers.filterNotNull().collectLatest { collection ->
                _wallpapers.value = ListUtils.withAdSlots(8, collection)
            }
        }
    }

    fun cancelWallpapersJob() {
        wallpapersJob?.cancel()
    }

    suspend fun observeNetworkAndBuildFlows(scope: CoroutineScope) {
        // collectLatest only cancels this handler when a new state arrives. The builder's job is
        // launched in scope, outside it, so it must be cancelled explicitly.
        networkObserver.state.collectLatest { state ->
            cancelWallpapersJob()
            // Every status other than Offline takes the online path.
            when (state) {
                NetworkStatus.Offline -> {
                    scope.buildOfflineWallpapers()
                }

                else -> {
                    scope.buildWallpapers()
                }
            }
        }
    }
}
