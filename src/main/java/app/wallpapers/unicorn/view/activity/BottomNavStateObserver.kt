/*
 * Keeps the bottom navigation bar in step with UiStateHolder.bottomNavState while the activity is
 * resumed. Each state may first clear every checked menu item. It then shows or hides the bar
 * through the animator functions, and finally checks the menu item whose id matches the state's
 * fragment id.
 */
package app.wallpapers.unicorn.view.activity

import app.wallpapers.unicorn.view.activity.handlers.UiStateHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun BaseMainActivity.observeBottomNavigationState() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        UiStateHolder.bottomNavState.collectLatest { state ->
            val bottomNavigationView = binding.bottomNavigationView

            if (state.uncheckAll) {
                with(bottomNavigationView.menu) {
                    // Group 0 is made non-exclusive for a moment, because an exclusive group keeps
                    // one item checked. Restoring exclusivity afterwards lets every item be
                    // unchecked.
                    setGroupCheckable(0, true, false)
                    for (i in 0 until size()) {
                        getItem(i).setChecked(false)
                    }
                    setGroupCheckable(0, true, true)
                }
            }
            if (state.isVisible) {
                showBottomNavigationView()
            } else {
                hideBottomNavigationView()
            }

            // A null fragmentId leaves the checks as they are. An id with no matching menu item is
            // ignored, because findItem returns null.
            state.fragmentId?.let { fragmentId ->
                bottomNavigationView.menu.findItem(fragmentId)?.isChecked = true
            }
        }
    }
}
