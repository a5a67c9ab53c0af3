package app.ui.state

/**
 * The home app bar: whether it is expanded or collapsed.
 */
sealed class AppBarState {
    /**
     * IDLE is neither expanded nor collapsed, so exhaustive when expressions must handle all three
     * objects.
     */
    data object IDLE : AppBarState()
    data object EXPANDED : AppBarState()
    data object COLLAPSED : AppBarState()
}
