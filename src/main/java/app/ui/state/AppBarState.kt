package app.ui.state

/**
 * The home app bar: whether it is expanded, and whether every remote wallpaper is in.
 */
sealed class AppBarState {
    data object IDLE : AppBarState()
    data object EXPANDED : AppBarState()
    data object COLLAPSED : AppBarState()
    data object AllRemoteWallpapersRetrieved : AppBarState()
}
