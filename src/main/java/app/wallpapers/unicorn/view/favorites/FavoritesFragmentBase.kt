/*
 * Base fragment for the favorites grid. It inflates the layout, sets up a two-column grid with
 * scroll callbacks, and navigates to the wallpaper screen with a shared-element transition. The
 * binding lives only from onCreateView to onDestroyView, and favoritesAdapter must be assigned
 * before setupRecyclerView runs. The view models are activity-scoped, so they are shared with
 * other fragments of the same activity.
 */
package app.wallpapers.unicorn.view.favorites

import app.ads.handlers.AdMobViewModel
import app.core.custom.extensions.setOnClickAction
import app.wallpapers.viewmodel.SharedViewModel
import alr.wallpapers.viewmodel.WallpaperViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FavoritesBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.res2.Layouts
import scroll.attachScrollListener
import wallpaper.WallpaperEntity

open class FavoritesFragmentBase : HiltFavoritesFragment() {
    private var _binding: FavoritesBinding? = null
    protected lateinit var favoritesAdapter: FavoritesGridAdapter

    private lateinit var rvScrollListener: RecyclerView.OnScrollListener

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!
    val viewModel: WallpaperViewModel by activityViewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()
    val adMobViewModel: AdMobViewModel by activityViewModels()
    val log = Logger(true, this.javaClass.simpleName)

    fun navigateToWallpaper(
        fromHeader: Boolean,
        item: WallpaperEntity,
        itemView: View,
        transName: String
    ) {
        viewModel.setCurrentWallpaper(item)
        // Makes the root transition as a single unit while the chosen item acts as the shared
        // element.
        binding.root.isTransitionGroup = true
        // This name must match the one paired with itemView in the extras below, and fromFavorites
        // is always passed as true.
        itemView.transitionName = transName
        val destination = FavoritesDirections.navigateToWallpaper(transName, true, fromHeader)
        val extras = FragmentNavigatorExtras(itemView to transName)
        findNavController().navigate(destination, extras)
    }

    fun setupBackButton() {
        binding.btnBackToHome.setOnClickAction {
            findNavController().popBackStack()
        }
    }

    fun setupRecyclerView(view: RecyclerView) {
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // View type 2 spans both columns, every other type takes one
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The adapter is queried on every layout pass, and unknown view types fall
                    // back to one column.
                    return when (favoritesAdapter.getItemViewType(position)) {
                        1 -> 1
                        2 -> 2
                        else -> 1
                    }
                }
            }
        }

        view.layoutManager = layoutManager
        view.adapter = favoritesAdapter

        rvScrollListener = object : RecyclerView.OnScrollListener() {}

        view.addOnScrollListener(rvScrollListener)

        // Declared before launch so the coroutine body can reference its own job.
        var scrollJob: Job? = null
        scrollJob = viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                delay(100)
                // scrollJob is this coroutine's own job, so cancelling it ends the
                // repeatOnLifecycle loop. Later STARTED transitions therefore do not attach
                // another listener.
                scrollJob?.cancel()
                view.attachScrollListener(FavoritesActionHandler(this@FavoritesFragmentBase, 0))
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view is inflated with attachToRoot set to false because the fragment manager
        // attaches the returned view itself.
        _binding = FavoritesBinding.bind(
            inflater.inflate(
                Layouts.fragment_favorites,
                container,
                false
            )
        )
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after super releases the destroyed views while the fragment
        // instance lives on.
        _binding = null
    }
}
