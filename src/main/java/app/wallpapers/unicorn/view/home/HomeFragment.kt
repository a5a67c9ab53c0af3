package app.wallpapers.unicorn.view.home

import app.core.custom.extensions.setClickAction
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import com.google.android.material.transition.platform.l_2
import com.google.protobuf.p0_2
import app.res2.ColorResources
import app.res2.Ids
import app.ui.state.NavDestination

class HomeFragment : HiltHomeFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        p0_2.G(this)
        p0_2.F(this)
        p0_2.I(this)
        p0_2.H(this)
        sharedElementReturnTransition = l_2().apply {
            f(Ids.fragmentContainerView)
            g()
            e(requireContext().getColor(ColorResources.surface))
        }

        // Shared element enter transition
        sharedElementEnterTransition = l_2().apply {
            g()
            e(requireContext().getColor(ColorResources.surface))
            f(Ids.fragmentContainerView)
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports this screen as the current destination to the activity-scoped view model on each
        // view creation.
        val homeDestination = NavDestination.HomeDestination(true)
        sharedViewModel.handleFragment(homeDestination)

        // Makes the root move as one unit in the shared-element transition instead of its children
        // animating separately.
        binding.root.setTransitionGroup(true)

        binding.settingsBtn.setClickAction(HomeButtonAction(this, 0))
        binding.darkModeBtn.setClickAction(HomeButtonAction(this, 1))
        setupOfflineButton()
        observeDatabaseWork()


        // Holds the enter transition until the first frame is about to draw, so shared elements
        // have their final layout; doOnPreDraw releases it once.
        postponeEnterTransition()
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

    }
}
