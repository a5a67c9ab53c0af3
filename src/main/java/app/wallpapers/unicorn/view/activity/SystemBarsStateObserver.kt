/*
 * Applies each UiStateHolder.systemBarsState to the window while the activity is resumed. It shows
 * or hides the navigation and status bars through windowInsetsController, then sets the status bar
 * color.
 */
package app.wallpapers.unicorn.view.activity

import app.wallpapers.unicorn.view.activity.handlers.UiStateHolder
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun BaseMainActivity.observeSystemBarsState() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        UiStateHolder.systemBarsState.collectLatest { state ->
            if (state.showNav) {
                // BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, used below, lets hidden bars reappear for
                // a moment on a swipe.
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_DEFAULT)
                windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
            } else {
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
            }

            // The behavior is set for the whole window, so the value set here replaces the one set
            // above for the navigation bar. With showNav false and showStatus true, the final
            // behavior is BEHAVIOR_DEFAULT.
            if (state.showStatus) {
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_DEFAULT)
                windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
            } else {
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
            }

            // getColor resolves a resource, so statusBarColor must be a color resource id, not an
            // ARGB value.
            window.statusBarColor = getColor(state.statusBarColor)
        }
    }
}
