/*
 * Gathers the state of the wallpaper screens into one ViewModel. It re-exposes the StateFlows held
 * by the use cases, the local handler and the download controller, and adds its own image-loading
 * and scroll-direction state. On creation it starts the local handler's request and launches the
 * use cases' network observers. It also listens for finished downloads, which go to the gallery
 * use case, and for finished cache work, which rebuilds the flows. Every coroutine runs on
 * viewModelScope, and the download controller is released when the ViewModel is cleared.
 */
package alr.wallpapers.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.custom.extensions.collectSharedFlowInViewModel
import app.core.custom.extensions.setFlowValue
import logging.Logger
import app.ui.state.HomeItems
import app.ui.state.WallpaperWithAds
import app.wallpapers.download.DownloadController
import app.wallpapers.download.DownloadState
import app.wallpapers.viewmodel.cache.CacheHandler
import app.wallpapers.viewmodel.handlers.LocalHandler
import app.wallpapers.viewmodel.use_cases.UseCases
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import scroll.ScrollDirection
import scroll.ScrollState
import wallpaper.WallpaperEntity

class WallpaperViewModel constructor(
    private val useCases: UseCases,
    private val downloadController: DownloadController,
    private val localHandler: LocalHandler,
    private val cacheHandler: CacheHandler
) : ViewModel() {
    private val log = Logger(false, WallpaperViewModel::class.java.simpleName)
    val homeItems: StateFlow<List<HomeItems>?> = useCases.home.homeItems
    val appBarImages: StateFlow<List<WallpaperEntity>> = useCases.appBar.appBarImages
    val wallpapers: StateFlow<List<WallpaperWithAds>> = useCases.wallpaper.wallpapers
    val notificationWallpaper: StateFlow<List<WallpaperWithAds>> = useCases.alert.alertWallpaper
    val favorites: StateFlow<List<WallpaperWithAds>> = useCases.favorites.favorites
    val myGallery: StateFlow<List<WallpaperWithAds>> = useCases.myGallery.myGallery
    /**
     * Null values from the completed-download flow are dropped, so collectors only ever receive a
     * DownloadState.
     */
    val downloadState: Flow<DownloadState> = downloadController.downloadCompletedFlow.filterNotNull()
    val currentWallpaper: StateFlow<WallpaperEntity?> = localHandler.current

    /** What the set-wallpaper screen shows: the picture's uri, loading until it is drawn, and a message if any. */
    data class WallpaperImage(val wallpaperUri: Uri, val isLoading: Boolean, val text: String? = null)

    /**
     * Holds the uri last reported by onImageDrawn. It starts null, so the first image emitted for
     * any wallpaper counts as loading until the screen reports it drawn.
     */
    private val drawnImage = MutableStateFlow<Uri?>(null)

    /** The current wallpaper's picture, its downloaded copy first; a picture not drawn yet is loading. */
    val imageFlow: Flow<WallpaperImage> = combine(currentWallpaper.filterNotNull(), drawnImage) { wallpaper, drawn ->
        val uri = Uri.parse(wallpaper.downloadedUri ?: wallpaper.highestResUrl)
        /**
         * For example, a wallpaper with a downloadedUri uses that local uri, and isLoading becomes
         * false once onImageDrawn passes an equal uri. Choosing a different wallpaper makes the
         * uris differ again, so the image shows as loading.
         */
        WallpaperImage(uri, isLoading = uri != drawn)
    }

    /** The set-wallpaper screen has drawn [uri]. */
    fun onImageDrawn(uri: Uri?) = drawnImage.setFlowValue(uri)

    val dbWorkDone: StateFlow<Boolean> = localHandler.dbWorkDone
    /**
     * Starts at IDLE. updateScrollState writes only the direction from a Scrolling state, so after
     * the first scroll this keeps the last direction.
     */
    private val _scrollState = MutableStateFlow(ScrollDirection.IDLE)
    val scrollState: StateFlow<ScrollDirection> = _scrollState.asStateFlow()


    init {
        // Launched separately so that buildFlows and the collectors below are set up without
        // waiting for runRequest.
        viewModelScope.launch {
            localHandler.runRequest()
        }
        buildFlows()

        // Only Success does any work here, passing the local uri and image id of the downloaded
        // file to the gallery use case. The Downloading, Failure and Idle states are ignored.
        collectSharedFlowInViewModel(downloadState) {
            when (it) {
                is DownloadState.Downloading -> {
                }

                is DownloadState.Success -> {
                    val localUri = it.localUri
                    val imageId = it.imageId
                    useCases.myGallery.onDownloadedItem(
                        viewModelScope,
                        localUri = localUri,
                        imageId = imageId
                    )

                }

                is DownloadState.Failure -> {

                }

                DownloadState.Idle -> {
                }
            }
        }

        collectSharedFlowInViewModel(cacheHandler.cacheWorkIsDone) {
            // Only a value equal to true triggers a rebuild.
            if (it == true) {
                // reloadFlows runs buildFlows again, which launches another set of observer
                // coroutines on viewModelScope alongside any that are still running.
                reloadFlows()
            }
        }
    }

    override fun onCleared() {
        downloadController.release()
    }

    /**
     * Each network observer runs in its own coroutine so one long-running observer cannot hold
     * back the others. They run on viewModelScope, so they are cancelled when the ViewModel is
     * cleared, and so does the collector that buildMyGallery launches.
     */
    fun buildFlows() {
        viewModelScope.launch {
            useCases.favorites.observeNetworkAndBuildFlows(viewModelScope)
        }
        viewModelScope.launch {
            useCases.home.observeNetworkAndBuildFlows(viewModelScope)
        }
        viewModelScope.launch {
            useCases.wallpaper.observeNetworkAndBuildFlows(viewModelScope)
        }
        viewModelScope.launch {
            useCases.appBar.observeNetworkAndBuildFlows(viewModelScope)
        }
        useCases.myGallery.buildMyGallery(viewModelScope)
    }

    fun reloadFlows() {
        buildFlows()
    }

    fun onNotificationClick(imageId: String) {
        // The flows are rebuilt first, and then the alert wallpaper for the tapped image id is
        // fetched.
        reloadFlows()
        useCases.alert.fetchByAlertIntent(imageId)
    }

    fun onFavoriteClick(imageId: String, isFavorite: Boolean) {
        viewModelScope.launch {
            // Runs on viewModelScope, so the toggle is cancelled if the ViewModel is cleared
            // before it finishes.
            useCases.favorites.toggleFavorite(imageId, isFavorite)
        }
    }

    fun startDownload(imageUrl: String, imageId: String) {
        // The outcome arrives through downloadState and is handled by the collector set up in
        // init.
        downloadController.startDownload(url = imageUrl, imageId = imageId)
    }

    fun setCurrentWallpaper(entity: WallpaperEntity) {
        localHandler.setCurrentWallpaper(entity)
    }

    fun updateScrollState(state: ScrollState) {
        // Any other ScrollState leaves the stored direction unchanged.
        if (state is ScrollState.Scrolling) {
            _scrollState.setFlowValue(state.direction)
        }
    }


}
