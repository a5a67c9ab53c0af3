/*
 * Sets up the home screen's transitions and buttons. onCreate installs Material container
 * transforms for shared elements entering and returning, drawn over the fragment container with a
 * transparent scrim and the surface color. onViewCreated reports the home destination to the
 * shared view model, wires the settings, night mode and offline buttons, and holds the enter
 * transition until the view is about to draw.
 */
package app.wallpapers.unicorn.view.home

import app.core.custom.extensions.setOnClickAction
import android.os.Bundle
import android.view.View
import android.graphics.Color
import androidx.core.view.doOnPreDraw
import app.core.custom.extensions.setupEnterTransition
import app.core.custom.extensions.setupExitTransition
import app.core.custom.extensions.setupReenterTransition
import app.core.custom.extensions.setupReturnTransition
import com.google.android.material.transition.platform.MaterialContainerTransform
import app.res2.ColorResources
import app.res2.Ids
import app.ui.state.NavDestination

class HomeFragment : HiltHomeFragmentCompat() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupExitTransition()
        setupEnterTransition()
        setupReturnTransition()
        setupReenterTransition()
        // The return morph is drawn in the overlay of the fragment container view.
        sharedElementReturnTransition = MaterialContainerTransform().apply {
            drawingViewId = Ids.fragmentContainerView
            scrimColor = Color.TRANSPARENT
            containerColor = requireContext().getColor(ColorResources.surface)
        }

        // Shared element enter transition
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            scrimColor = Color.TRANSPARENT
            containerColor = requireContext().getColor(ColorResources.surface)
            drawingViewId = Ids.fragmentContainerView
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val homeDestination = NavDestination.HomeDestination(true)
        sharedViewModel.handleFragment(homeDestination)

        binding.root.setTransitionGroup(true)

        binding.settingsBtn.setOnClickAction(HomeButtonAction(this, 0))
        binding.darkModeBtn.setOnClickAction(HomeButtonAction(this, 1))
        setupOfflineButton()
        observeDatabaseWork()


        // Postponing until the first pre-draw lets the views, shared elements included, be laid
        // out before the enter transition starts.
        postponeEnterTransition()
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

    }
}
