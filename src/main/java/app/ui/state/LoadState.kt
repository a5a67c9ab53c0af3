package app.ui.state

/**
 * Sealed class for representing different loading states.
 */
sealed class LoadState {
    data object Loading : LoadState()
    /**
     * Carries connectivity alongside the error, which may be any object.
     */
    data class Error(val isOnline: Boolean, val error : Any) : LoadState()
    data object Success : LoadState()
}
