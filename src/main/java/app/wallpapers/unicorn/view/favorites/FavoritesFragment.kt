/*
 * Shows the user's favorite wallpapers in a grid and handles the shared-element transitions into
 * and out of it. onCreate sets up the fragment transitions. onViewCreated builds the grid adapter
 * and then collects the favorites flow for as long as the view exists. Each update switches
 * between the empty card and the list, submits the list and reports the destination to the shared
 * view model. A non-empty update also restarts a short-lived observer that applies the shared app
 * bar state once.
 */
package app.wallpapers.unicorn.view.favorites

import app.core.custom.extensions.collectFlow
import app.core.custom.extensions.setupEnterTransition
import app.core.custom.extensions.setupExitTransition
import app.core.custom.extensions.setupReenterTransition
import app.core.custom.extensions.setupReturnTransition
import alr.wallpapers.unicorn.R
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.transition.platform.MaterialContainerTransform
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.state.AppBarState
import app.ui.state.NavDestination

@AndroidEntryPoint
class FavoritesFragment : HiltFavoritesFragmentCompat() {
    
    /**
     * Handle to the running app bar observer, kept so a new start can cancel the old one, and
     * cleared once that observer has handled a state.
     */
    private var indexJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setupExitTransition()
        setupEnterTransition()
        setupReturnTransition()
        setupReenterTransition()

        // Shared element return transition
        sharedElementReturnTransition = MaterialContainerTransform().apply {
            scrimColor = Color.TRANSPARENT
            containerColor = requireContext().getColor(R.color.surface)
            // Draws the container morph within the fragment container view rather than within this
            // fragment's root.
            drawingViewId = R.id.fragmentContainerView
        }

        // Shared element enter transition
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            scrimColor = Color.TRANSPARENT
            containerColor = requireContext().getColor(R.color.surface)
            drawingViewId = R.id.fragmentContainerView
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Notify shared view model of the favorites destination
        sharedViewModel.handleFragment(NavDestination.FavoritesDestination(true))
        
        // Makes the root animate as one unit under the fragment's enter and exit transitions,
        // instead of each child animating separately.
        binding.root.isTransitionGroup = true
        
        setupBackButton()
        
        // Initialize RecyclerView adapter
        favoritesAdapter = FavoritesGridAdapter(
            ::navigateToWallpaper,
            // Pool-based inline ads
            adMobViewModel.inlineAdPool,
            ::onAdPoolEmpty,
            sharedViewModel
        )
        
        setupRecyclerView(binding.recyclerView)
        
        viewLifecycleOwner.collectFlow(viewModel.favorites) { favorites ->
            // Toggle visibility based on data
            binding.emptyFavoritesCard.visibility = if (favorites.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
            binding.recyclerView.visibility = if (favorites.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
            
            // Start the AppBar state observer if data exists
            if (favorites.isNotEmpty()) {
                // Runs on every non-empty update, so each list change restarts the observer and
                // the app bar state is checked again.
                startAppBarObserver()
            }

            favoritesAdapter.submitList(favorites)
            
            sharedViewModel.handleFragment(NavDestination.FavoritesDestination(false))
        }
        
        // Start postponed transition
        postponeEnterTransition()
        // The enter transition waits until the view is about to draw its first frame, so the
        // shared element's target has been laid out.
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    private fun onAdPoolEmpty() {
        log.d { "Inline ad pool empty" }
    }

    private fun startAppBarObserver() {
        // Cancelling first keeps at most one observer alive when favorites update repeatedly.
        indexJob?.cancel()
        indexJob = viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sharedViewModel.appBarState.collectLatest { state ->
                    log.d { "AppBar state changed: $state" }
                    if (state == AppBarState.COLLAPSED) {
                        binding.appBarLayout.setExpanded(false, true)
                    }
                    // After handling the first state, the job cancels itself, so each start
                    // applies a single app bar state rather than following later changes.
                    indexJob?.cancel()
                    indexJob = null
                }
            }
        }
    }
}
