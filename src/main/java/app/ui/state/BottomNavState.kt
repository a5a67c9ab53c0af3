package app.ui.state

/**
 * Data class equality means identical states compare equal; changing trigger forces a distinct
 * value.
 */
data class BottomNavState(
    val isVisible: Boolean = false,     // Overall visibility
    val fragmentId: Int? = null,        // Which nav item to highlight
    val uncheckAll: Boolean = false,    // Whether to uncheck all nav items
    val trigger: Int = 0                // Used to force a change event
)
