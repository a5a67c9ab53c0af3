/*
 * Keeps a state flow of favorite wallpapers that follows the network status. Online, it shows
 * every favorite from the repository; offline, it shows only favorites with a cached thumbnail.
 * Each status change cancels the current collecting job and starts the matching one, so one job at
 * a time writes the flow. Toggling writes the flipped flag to the repository and logs a stat only
 * when the image differs from the last one toggled.
 */
package app.wallpapers.viewmodel.use_cases

import app.core.data.local.room.repository.WallpaperRepository
import alr.core.utils.network.status.NetworkObserver
import alr.core.utils.network.status.NetworkStatus
import app.wallpapers.viewmodel.handlers.StatsHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ListUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.state.WallpaperWithAds

class UseCaseFavorites(private val repository: WallpaperRepository,
                       private val networkObserver: NetworkObserver,) {



    /**
     * Starts empty and is written only by whichever online or offline job is running.
     */
    private val _favorites = MutableStateFlow<List<WallpaperWithAds>>(emptyList())
    val favorites = _favorites.asStateFlow()

    private var favoritesJob: Job? = null

    /**
     * Keeps repeated toggles of one image to a single stat; for example, toggling A, A, B logs
     * twice.
     */
    private var lastImageId: String? = null

    private fun launchOnlineFavorites(scope: CoroutineScope) {

        cancelFavoritesJob()

        // The job runs in the caller's scope, not in the status collector, so only the next cancel
        // stops it.
        favoritesJob = scope.launch {
            repository.favorites.collectLatest { list ->
                _favorites.value = ListUtils.toList(list)
            }
        }
    }

    private fun launchOfflineFavorites(scope: CoroutineScope) {

        cancelFavoritesJob()

        favoritesJob = scope.launch {
            repository.favorites.collectLatest { list ->
                // Offline, only favorites with a cached thumbnail can be shown
                _favorites.value = ListUtils.toList(list
                    .filter { it.cachedThumbUri != null })
            }
        }
    }

    /**
     * The field keeps the cancelled job until the next launch overwrites it.
     */
    fun cancelFavoritesJob() { favoritesJob?.cancel()}

    suspend fun observeNetworkAndBuildFlows(
        viewModelScope: CoroutineScope
    ){
        // This suspends for as long as the status flow runs, so callers launch it in a coroutine
        // of its own.
        networkObserver.state.collectLatest { status ->

            cancelFavoritesJob()

            if(status == NetworkStatus.Offline) {

                launchOfflineFavorites(viewModelScope)

            } else {

                launchOnlineFavorites(viewModelScope)

            }
        }
    }

    suspend fun toggleFavorite(imageId:String, isFavorite:Boolean){

        if(lastImageId != imageId) {

            lastImageId = imageId

            StatsHandler.logFavorite()

        }

        // The stored flag is the inverse of isFavorite, so callers pass the current state, not the
        // wanted one.
        repository.setFavorite(imageId, !isFavorite)

    }
}
