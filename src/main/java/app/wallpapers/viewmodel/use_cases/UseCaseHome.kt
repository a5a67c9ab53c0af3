/*
 * Builds the Home list as a state flow from the repository's wallpapers, with a layout that
 * follows the network status. Online, the first item groups the top four wallpapers, and the rest
 * follow one per item, with an ad item after every eighth of them. Offline, only wallpapers with a
 * cached thumbnail are used, and no ads are added. Each status change cancels both jobs and starts
 * the one that matches, so a single job writes homeItems at a time.
 */
package app.wallpapers.viewmodel.use_cases

import app.core.data.local.room.repository.WallpaperRepository
import alr.core.utils.network.status.NetworkObserver
import alr.core.utils.network.status.NetworkStatus
import logging.Logger
import app.ui.state.HomeItems
import ads.Ads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class UseCaseHome(private val repository:WallpaperRepository,
                  private val networkObserver: NetworkObserver,) {

    private val log = Logger(false, UseCaseHome::class.java.simpleName)

    /**
     * Null until the first list is built. Afterwards the first item holds the top four; offline,
     * with no cached thumbnail, the list is empty.
     */
    private val _homeItems = MutableStateFlow<List<HomeItems>?>(null)
    val homeItems = _homeItems.asStateFlow()

    /**
     * Each mode has its own job, and every launch cancels both before it starts its own.
     */
    private var onlineJob: Job? = null
    private var offlineJob: Job? = null

    private fun launchOnlineItems(scope: CoroutineScope) {

        offlineJob?.cancel()
        onlineJob?.cancel()

        onlineJob = scope.launch {
            // A null emission is skipped, so the list already shown stays until real data arrives.
            repository.wallpapers.filterNotNull().collectLatest { wallpapers ->

                val topWallpapers = wallpapers.take(4)
                val remainingWallpapers = wallpapers.drop(4)

                val currentList = mutableListOf<HomeItems>()
                currentList.add(HomeItems(topWallpapers))
                // The index counts from the fifth wallpaper; with 20 wallpapers, ads follow the
                // 8th and 16th of the remaining 16, that is, wallpapers 12 and 20 overall.
                remainingWallpapers.forEachIndexed { index, wallpaper ->

                    currentList.add(HomeItems(wallpaper = wallpaper))

                    // An ad slot follows every eighth wallpaper
                    if ((index + 1) % 8 == 0) {

                        currentList.add(HomeItems(ads = Ads()))

                    }
                }

                _homeItems.value = currentList
            }
        }
    }

    private fun launchOfflineItems(scope: CoroutineScope) {

        offlineJob?.cancel()
        onlineJob?.cancel()

        offlineJob = scope.launch {
            repository.wallpapers.filterNotNull().collectLatest { wallpapers ->

                val filterWallpapers = wallpapers.filter { it.cachedThumbUri != null }

                val topWallpapers = filterWallpapers.take(4)
                val remainingWallpapers = filterWallpapers.drop(4)

                val currentList = mutableListOf<HomeItems>()

                // With nothing cached the list stays empty, and Home shows its offline message.
                if (topWallpapers.isNotEmpty()) currentList.add(HomeItems(topWallpapers))

                remainingWallpapers.forEach { wallpaper ->

                    currentList.add(HomeItems(wallpaper = wallpaper))

                }

                _homeItems.value = currentList
            }
        }
    }

    suspend fun observeNetworkAndBuildFlows(
        viewModelScope: CoroutineScope
    ) {
        // A new status cancels only this block; jobs launched in viewModelScope keep running until
        // the next launch cancels them.
        networkObserver.state.collectLatest { status ->

            if (status == NetworkStatus.Offline) {

                launchOfflineItems(viewModelScope)

                log.d { "Offline" }
            } else {

                launchOnlineItems(viewModelScope)

                log.d { "Online" }

            }
        }
    }
}
