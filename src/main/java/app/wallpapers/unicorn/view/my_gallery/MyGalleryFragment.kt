package app.wallpapers.unicorn.view.my_gallery

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.core.custom.extensions.collectSharedFlow
import app.ui.state.AdapterCallback
import app.ui.state.NavDestination
import app.wallpapers.viewmodel.FavoriteClickHandler
import com.google.protobuf.p0_2
import kotlinx.coroutines.launch

class MyGalleryFragment : GalleryFragmentBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        p0_2.F(this)
        p0_2.G(this)
        p0_2.H(this)
        p0_2.I(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on the first creation.
        sharedViewModel.handleFragment(NavDestination.MyGalleryDestination)
        hideLoadingCard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root animates as one unit during fragment transitions instead of each child
        // separately.
        binding.root.setTransitionGroup(true)

        initShareUtil()
        val adapterCallback = AdapterCallback(
            onFavorite = { wallpaper ->
                val id = wallpaper.imageId
                val isFavorite = wallpaper.isFavorite
                viewModel.viewModelScope.launch {
                    app.wallpapers.viewmodel.FavoriteClickHandler(id, isFavorite)
                }
            },
            onImage = { onShareClick(it) },
            onSetAsWallpaper = { wallpaper ->
                viewModel.saveWallpaper(wallpaper)
                val safeArgs = GalleryDirections.myGalleryToSetWallpaper(wallpaper.imageId)
                findNavController().navigate(safeArgs)
            },
            adClick = { _, _, _ -> }
        )

        // The adapter must be assigned before collection starts, because every emission calls
        // submitList on it.
        myGalleryAdapter =
            GalleryAdapter(adapterCallback, adViewModel.inlineAdPool, this::onAdPoolEmpty, sharedViewModel)

        val recyclerView = binding.recyclerView
        setupScrollListener(recyclerView)

        viewLifecycleOwner.collectSharedFlow(viewModel.myGallery) { gallery ->
            binding.recyclerView.isVisible = gallery.isNotEmpty()
            binding.emptyCard.isVisible = gallery.isEmpty()
            myGalleryAdapter.submitList(gallery)
        }
        // Postpone the enter transition until the first pre-draw, when the views have been
        // measured and laid out. Starting it in doOnPreDraw means it is never left postponed.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
    }

}
