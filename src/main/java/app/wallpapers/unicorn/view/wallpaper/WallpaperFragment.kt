/*
 * Sets up the wallpaper detail screen on top of HiltWallpaperFragment. onCreate installs the
 * Material transitions. onViewCreated names the recycler view for the shared transition, reports
 * the destination to sharedViewModel, prepares the adapter and share helper, and then collects
 * dbWorkDone. observeUiState chooses one wallpaper source flow from the navigation args, and
 * updateOfflineState refreshes the current item when connectivity returns.
 */
package app.wallpapers.unicorn.view.wallpaper

import app.core.custom.extensions.collectFlow
import app.core.custom.extensions.setupEnterTransition
import app.core.custom.extensions.setupExitTransition
import app.core.custom.extensions.setupReenterTransition
import app.core.custom.extensions.setupReturnTransition
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import com.google.android.material.transition.platform.MaterialArcMotion
import android.graphics.Color
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialElevationScale
import animation.TransitionInterpolator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import app.res2.ColorResources
import app.res2.Ids
import app.ui.state.NavDestination

class WallpaperFragment : HiltWallpaperFragment() {

    /**
     * Kept so that a later onViewCreated can cancel the previous dbWorkDone collection before
     * starting a new one.
     */
    internal var waitForDatabaseJob: Job? = null
    internal var confirmationJob: Job? = null

    private var wasOffline = false

    /**
     * Only state changes act. For example, the calls true, true, false set the flag once, ignore
     * the second call, then clear the flag and call notifyCurrentItem once. A false call with no
     * earlier offline call does nothing.
     */
    internal fun updateOfflineState(offline: Boolean) {

        if (!wasOffline && offline) {
            // Offline: triggered once
            wasOffline = true
        } else if (wasOffline && !offline) {
            // Online: triggered only if we're still in offline mode
            wasOffline = false
            notifyCurrentItem()
        }
    }

    /**
     * Exactly one flow is collected, checked in this order: notification, favorites, header, then
     * the main list. If both fromFavorites and fromHeader are set, favorites wins. Null home items
     * are filtered out before they reach observeHeaderWallpapers.
     */
    fun observeUiState(
        args: WallpaperFragmentArgs,
        fromNotification: Boolean
    ) {
        if (fromNotification) {
            viewLifecycleOwner.collectFlow(viewModel.notificationWallpaper) { observeNotificationWallpaper(it) }
        } else if (args.fromFavorites) {
            viewLifecycleOwner.collectFlow(viewModel.favorites) { observeFavoritesWallpapers(it) }
        } else if (args.fromHeader) {
            viewLifecycleOwner.collectFlow(viewModel.homeItems.filterNotNull()) { observeHeaderWallpapers(it) }
        } else {
            viewLifecycleOwner.collectFlow(viewModel.wallpapers) { observeMainWallpapers(it) }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setupExitTransition()
        setupEnterTransition()
        setupReturnTransition()
        setupReenterTransition()

        // These assignments come after the setup calls, so they replace whatever those calls put
        // into enterTransition and returnTransition.
        enterTransition = MaterialElevationScale(false).apply {
            duration = 350L
            interpolator = TransitionInterpolator()
            pathMotion = MaterialArcMotion()
        }

        returnTransition = MaterialElevationScale(true).apply {
            duration = 350L
            interpolator = TransitionInterpolator()
            pathMotion = MaterialArcMotion()
        }

        // The transform is drawn over the fragment container with a transparent scrim, so the
        // screen behind is not dimmed, and the background colour fills the morphing container.
        sharedElementEnterTransition = MaterialContainerTransform().apply {

            interpolator = TransitionInterpolator()
            pathMotion = MaterialArcMotion()
            drawingViewId = Ids.fragmentContainerView
            scrimColor = Color.TRANSPARENT
            containerColor = requireContext().getColor(ColorResources.background)


        }

        sharedElementReturnTransition = MaterialContainerTransform().apply {
            interpolator = TransitionInterpolator()
            pathMotion = MaterialArcMotion()
            drawingViewId = Ids.fragmentContainerView
            scrimColor = Color.TRANSPARENT
            containerColor = requireContext().getColor(ColorResources.background)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.transitionName = this.args.transName

        sharedViewModel.handleFragment(
            NavDestination.WallpaperDestination(false)
        )

        setupAdapter()
        setupShareUtil()

        // This cancels a job left from an earlier view, if there is one, so only one dbWorkDone
        // collector started here stays active.
        waitForDatabaseJob?.cancel()

        waitForDatabaseJob = viewLifecycleOwner.collectFlow(viewModel.dbWorkDone) { observeDatabaseWork(it) }

        // The enter transition waits until the first pre-draw, when the views are laid out, so the
        // shared-element transform has real positions to animate between.
        postponeEnterTransition()

        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

    }
}
