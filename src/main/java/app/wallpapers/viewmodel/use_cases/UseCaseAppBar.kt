/*
 * Publishes the app bar background images as a read-only state flow whose source follows network
 * status. observeNetworkAndBuildFlows suspends while collecting the network state. On each status
 * it restarts the repository collection in the caller's scope, passing every image through unless
 * the status is Offline, when only images with a cached thumbnail are kept. Only one collection
 * job is held in appBarJob.
 */
package app.wallpapers.viewmodel.use_cases

import app.core.data.local.room.repository.WallpaperRepository
import alr.core.utils.network.status.NetworkObserver
import alr.core.utils.network.status.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import wallpaper.WallpaperEntity

class UseCaseAppBar(
    private val repository: WallpaperRepository,
    private val networkObserver: NetworkObserver,
) {
    private var appBarJob: Job? = null
    private val _appBarImages = MutableStateFlow<List<WallpaperEntity>>(emptyList())
    val appBarImages: StateFlow<List<WallpaperEntity>> = _appBarImages.asStateFlow()

    private fun buildAppBarImages(scope: CoroutineScope) {
        cancelAppBarJob()
        appBarJob = scope.launch {
            repository.appBarBgItems.distinctUntilChanged().collectLatest {
                _appBarImages.value = it
            }
        }
    }

    private fun buildOfflineAppBarImages(scope: CoroutineScope) {
        cancelAppBarJob()
        appBarJob = scope.launch {
            // Offline, entries with a null cachedThumbUri are dropped: three items with one null
            // thumbnail publish two.
            repository.appBarBgItems.distinctUntilChanged().collectLatest { list ->
                _appBarImages.value = list.filter { it.cachedThumbUri != null }
            }
        }
    }

    /**
     * Cancels without clearing the reference; the next build overwrites it.
     */
    fun cancelAppBarJob() {
        appBarJob?.cancel()
    }

    suspend fun observeNetworkAndBuildFlows(scope: CoroutineScope) {
        networkObserver.state.collectLatest { networkStatus ->
            cancelAppBarJob()
            // Any status other than Offline takes the unfiltered branch.
            when (networkStatus) {
                NetworkStatus.Offline -> buildOfflineAppBarImages(scope)
                else -> buildAppBarImages(scope)
            }
        }
    }

}
