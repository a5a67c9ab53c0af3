package app.wallpapers.unicorn.view.wallpaper

import app.core.custom.extensions.collectFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Triggered when database-related work is initiated.
 *
 * If [working] is true, sets up the adapter and RecyclerView, observes
 * download status and shared state changes, and cancels the pending
 * database wait job.
 *
 * If [working] is false, the method does nothing.
 *
 * @param working Flag indicating whether database work is in progress or has started.
 */
internal fun WallpaperFragment.observeDatabaseWork(working: Boolean) {
    log.d { "${log.tag} @DbState : $working" }
    if (working) {
        // The adapter and RecyclerView are set up before any flow is collected, because the
        // collectors submit lists and scroll.
        setupAdapter()
        setupRecyclerView()
        viewLifecycleOwner.collectFlow(viewModel.downloadState) { observeDownloading(it) }

        // Observe global UI state changes
        viewLifecycleOwner.collectFlow(sharedViewModel.networkStatus) { observeNetworkState(it) }

        // Cancel any pending waiting job for database initialization
        waitForDatabaseJob?.cancel()

        // Each intent-state emission starts observeUiState and adds another currentWallpaper
        // collector. All collectors end with the view lifecycle.
        viewLifecycleOwner.collectFlow(sharedViewModel.intentState.filterNotNull()) { observeIntentState(it) }
    }
}
