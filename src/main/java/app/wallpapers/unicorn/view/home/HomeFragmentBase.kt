/*
 * Serves as the base for the home screen: it owns the view binding for the view's lifetime, gives
 * access to view models shared with the activity, and opens a wallpaper's detail screen with a
 * shared element transition. openItemDetail must run while the view exists, since it reads the
 * binding, and onDestroyView clears the recycler view before dropping the binding.
 */
package app.wallpapers.unicorn.view.home

import app.ads.handlers.AdMobViewModel
import app.core.custom.extensions.setOnClickAction
import app.wallpapers.unicorn.view.adapters.HomeAdapter
import app.wallpapers.viewmodel.SharedViewModel
import alr.wallpapers.viewmodel.WallpaperViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import animation.TransitionInterpolator
import com.google.android.material.transition.platform.MaterialArcMotion
import com.google.android.material.transition.platform.MaterialElevationScale
import app.ui.binding.HomeBinding
import logging.Logger
import ui.clearRecyclerView
import wallpaper.WallpaperEntity

open class HomeFragmentBase : HiltHomeFragment() {
    private var _binding: HomeBinding? = null
    val log = Logger(false, javaClass.simpleName)
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    val binding get() = _binding!!
    /**
     * Scoped to the activity, so every fragment in it gets the same instance.
     */
    val viewModel: WallpaperViewModel by activityViewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()
    lateinit var homeAdapter: HomeAdapter
    val adMobViewModel: AdMobViewModel by activityViewModels()


    fun openItemDetail(fullQualityRequested: Boolean, item: WallpaperEntity, itemView: View, transName: String) {
        // Exit transition while the detail screen opens
        exitTransition = MaterialElevationScale(false).apply {
            duration = 350
            interpolator = TransitionInterpolator()
            pathMotion = MaterialArcMotion()
        }

        // When returning from detail
        reenterTransition = MaterialElevationScale(true).apply {

            duration = 350
            interpolator = TransitionInterpolator()
            pathMotion = MaterialArcMotion()
        }
        viewModel.setCurrentWallpaper(item)
        // The same name goes into the navigation extras and the destination arguments, which pairs
        // this view with the detail screen's shared element.
        itemView.transitionName = transName
        binding.root.setTransitionGroup(true)
        val extras = FragmentNavigatorExtras(Pair(itemView, transName))
        val action = HomeFragmentDirections.HomeToWallpaper(transName, fullQualityRequested)
        findNavController().navigate(action, extras)
    }

    fun setupOfflineButton(){
        val offlineButton = binding.offlineBtnPlayGame
        offlineButton.setOnClickAction(HomeNavigationAction(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = HomeBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared before the binding is nulled, because the getter throws afterward.
        binding.recyclerView.clearRecyclerView()
        _binding = null
    }

}
