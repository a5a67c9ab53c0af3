package app.wallpapers.viewmodel.handlers

import alr.core.utils.network.status.NetworkObserver
import app.ui.state.LoadState
import kotlinx.coroutines.flow.MutableStateFlow

class AdaptersHandler(
    private val networkObserver: NetworkObserver,
) {
    val offlineCardClosedByUser: Boolean get() = _offlineCardClosedByUser
    /**
     * Only ever goes from false to true; nothing here resets it.
     */
    private var _offlineCardClosedByUser: Boolean = false

    /**
     * Whenever the user hides the offline card, we update [_offlineCardClosedByUser].
     */
    fun closeOfflineCard() {
        _offlineCardClosedByUser = true
    }

    /**
     * Holds Loading until the first updateCoilState call.
     */
    private val _fullScreenVHCoilState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Loading)

    /**
     * Back to Loading, for the next full-screen image.
     */
    fun reset() {
        _fullScreenVHCoilState.value = LoadState.Loading
    }

    /**
     * Whether the full-screen image has loaded.
     */
    fun isReady(): Boolean = _fullScreenVHCoilState.value == LoadState.Success

    /**
     * Updates the full screen coil load state, marking errors that happen while offline
     */
    fun updateCoilState(coilState: LoadState) {
        // Errors are rebuilt so offlineError reflects network status at the moment this is called.
        val state = if (coilState is LoadState.Error) {
            LoadState.Error(
                isOnline = networkObserver.isOnline,
                error = coilState.error,
            )
        } else {
            coilState
        }
        _fullScreenVHCoilState.value = state
    }
}
