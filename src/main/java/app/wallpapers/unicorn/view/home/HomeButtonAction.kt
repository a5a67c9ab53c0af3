/*
 * Turns a button code into a click action for the home fragment: 0 opens settings, 1 toggles night
 * mode, and any other value stops the shimmer.
 */
package app.wallpapers.unicorn.view.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.res2.Ids

class HomeButtonAction(private val fragment: HomeFragment, private val actionType: Int) :
    () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                val navController = fragment.findNavController()
                with(navController) {
                    // ActionOnlyNavDirections carries no arguments, only the action id.
                    navigate(ActionOnlyNavDirections(Ids.homeToSettings))
                }
            }

            1 -> {
                fragment.sharedViewModel.toggleNightMode()
            }

            else -> {
                fragment.binding.shimmerFrameLayout.stopShimmer()
            }
        }
    }
}
