/*
 * Shows the user's gallery wallpapers in a list and wires each item's favorite, share and
 * set-as-wallpaper actions into the adapter. The adapter is refreshed from the view model's
 * gallery flow. Transitions are set up in onCreate, and the enter transition is held until the
 * first frame is about to draw. onResume reports this destination to the shared view model and
 * hides the loading card.
 */
package app.wallpapers.unicorn.view.my_gallery

import android.os.Bundle
import android.view.View
import app.wallpapers.unicorn.view.favorites.AdPoolEmptyFunction
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.core.custom.extensions.collectFlow
import app.core.custom.extensions.setupEnterTransition
import app.core.custom.extensions.setupExitTransition
import app.core.custom.extensions.setupReenterTransition
import app.core.custom.extensions.setupReturnTransition
import app.ui.state.AdapterCallback
import app.ui.state.NavDestination
import kotlinx.coroutines.launch

class MyGalleryFragment : HiltMyGalleryFragmentCompat() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEnterTransition()
        setupExitTransition()
        setupReenterTransition()
        setupReturnTransition()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen reports this destination again.
        sharedViewModel.handleFragment(NavDestination.MyGalleryDestination.INSTANCE)
        hideLoadingCard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the root animate as one unit during transitions.
        binding.root.setTransitionGroup(true)

        initShareUtil()
        // Set-as-wallpaper stores the whole wallpaper in the view model before navigating, because
        // only its imageId is passed as a navigation argument.
        val adapterCallback = AdapterCallback(
            onFavorite = { wallpaper ->
                val id = wallpaper.imageId
                val isFavorite = wallpaper.isFavorite
                viewModel.viewModelScope.launch {
                    // The id and favorite flag are read at tap time, before the coroutine runs, so
                    // the call gets the state the user saw.
                    viewModel.onFavoriteClick(id, isFavorite)
                }
            },
            onShare = { onShareClick(it) },
            onSetAsWallpaper = { wallpaper ->
                viewModel.setCurrentWallpaper(wallpaper)
                val safeArgs = GalleryDirections.myGalleryToSetWallpaper(wallpaper.imageId)
                findNavController().navigate(safeArgs)
            }
        )

        myGalleryAdapter =
            GalleryAdapter(adapterCallback, adMobViewModel.inlineAdPool, AdPoolEmptyFunction(this), sharedViewModel)

        val recyclerView = binding.recyclerView
        setupScrollListener(recyclerView)

        // An empty list hides the recycler and shows emptyCard. Any item reverses both.
        viewLifecycleOwner.collectFlow(viewModel.myGallery) { gallery ->
            binding.recyclerView.isVisible = gallery.isNotEmpty()
            binding.emptyCard.isVisible = gallery.isEmpty()
            myGalleryAdapter.submitList(gallery)
        }
        // Postponed until pre-draw so the views the transition needs are laid out.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
    }

}
