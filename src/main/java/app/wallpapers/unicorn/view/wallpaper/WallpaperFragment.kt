package app.wallpapers.unicorn.view.wallpaper

import app.core.custom.extensions.observe
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import com.google.android.material.transition.platform.MaterialArcMotion
import com.google.android.material.transition.platform.l_2
import com.google.android.material.transition.platform.m_2
import com.google.protobuf.p0_2
import interpolator.TransitionInterpolator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext
import app.res2.ColorResources
import app.res2.Ids
import app.ui.state.NavDestination

class WallpaperFragment : HiltWallpaperFragment() {

    private var waitForDatabaseJob: Job? = null
    private var confirmationJob: Job? = null

    /**
     * Remembers the last state so only offline/online changes act, not repeated reports.
     */
    private var wasOffline = false

    /**
     * Repeated offline reports do nothing; notifyCurrentItem runs once per return online after
     * being offline.
     */
    private fun updateOfflineState(offline: Boolean) {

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
     * Branches are checked in order and only the first match registers an observer.
     */
    fun observeUiState(
        args: WallpaperFragmentArgs,
        isInterstitialAvailable: Boolean
    ) {

        val isConnected = sharedViewModel.isNetworkConnected()

        if (isInterstitialAvailable) {
            // enterOnce limits activateFlow(null) to the first connected emission.
            viewLifecycleOwner.observe(viewModel.networkStatus) { connected ->
                if (connected && enterOnce) {
                    viewModel.activateFlow(null)
                    enterOnce = false
                }
            }
        } else if (isConnected) {
            viewLifecycleOwner.observe(viewModel.requestInterstitial) { completed ->
                if (completed) {
                    setupAdapter(false)
                    viewModel.activateFlow(null)
                }
            }
        } else if (args.fromFavorites) {
            viewLifecycleOwner.observe(viewModel.hasConsent()) { hasConsent ->
                setupAdapter(!hasConsent)
            }
        } else if (args.fromHeader) {
            viewLifecycleOwner.observe(viewModel.dialogOfflineState) { show ->
                setupAdapter(show)
                if (!show) {
                    // From the header, the flow starts with dbArgs once the offline dialog is
                    // hidden.
                    viewModel.activateFlow(dbArgs)
                }
            }
        } else {
            viewLifecycleOwner.observe(viewModel.requestInterstitial) { completed ->
                if (completed) {
                    setupAdapter(false)
                    viewModel.activateFlow(null)
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        p0_2.G(this)
        p0_2.F(this)
        p0_2.I(this)
        p0_2.H(this)

        // Enter and return both use 350 ms, the same interpolator and arc path; only the
        // constructor flag differs.
        enterTransition = m_2(false).apply {
            duration = 350L
            interpolator = TransitionInterpolator()
            pathMotion = MaterialArcMotion()
        }

        returnTransition = m_2(true).apply {
            duration = 350L
            interpolator = TransitionInterpolator()
            pathMotion = MaterialArcMotion()
        }

        // Shared element enter and return are set up identically.
        sharedElementEnterTransition = l_2().apply {

            interpolator = TransitionInterpolator()
            pathMotion = MaterialArcMotion()
            f(Ids.fragmentContainerView)
            g()
            e(requireContext().getColor(ColorResources.background))


        }

        sharedElementReturnTransition = l_2().apply {
            interpolator = TransitionInterpolator()
            pathMotion = MaterialArcMotion()
            f(Ids.fragmentContainerView)
            g()
            e(requireContext().getColor(ColorResources.background))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.transitionName = this.args.transName

        sharedViewModel.handleFragment(
            NavDestination.WallpaperDestination(false)
        )

        setupAdapter()

        // Drops the previous observer so a recreated view does not collect twice.
        waitForDatabaseJob?.cancel()

        waitForDatabaseJob = viewLifecycleOwner.observe(viewModel.appBarState) { appBarState ->
            if (appBarState is AppBarState.AllRemoteWallpapersRetrieved) {

                // Resetting first keeps the same retrieved state from running this block again.
                viewModel.resetAppBarState()

                viewModelIO {

                    // Awaited at once, so the list is loaded before collecting on the main thread.
                    val wallpapers = async { viewModel.selectAllWallpaperEntities() }.await()

                    withContext(Dispatchers.Main) {

                        // Outside Espresso mode this collects indefinitely; in Espresso mode it
                        // stops once the confirmation dialog exists.
                        viewModel.hasConsent().takeWhile {
                            !EspressoTestingMode.value
                                .get() || EspressoTestingMode.value
                                .get() && !confirmationDialogExists()
                        }.collect { consent ->

                            if (!confirmationDialogExists() || isFavoritesFragment) {
                                // Skips only this emission; collection goes on.
                                return@collect
                            }

                            // No stored wallpapers and no consent yet: ask for confirmation
                            if (wallpapers.isEmpty() && !consent) {

                                withContext(Dispatchers.IO) {
                                    // Only the first header is used; with no headers
                                    // headerWithConsent is left unchanged.
                                    viewModel.getHeaders().firstOrNull()?.also { header ->

                                        headerWithConsent = header.copy(hasConsent = false)
                                    }
                                }

                                val dialog = ConfirmationDialog.getInstance(true)
                                dialog.show(childFragmentManager, ConfirmationDialog.TAG)
                                // Showing the dialog restarts the interstitial count at 0.
                                InterstitialUtil.setInterstitialCounter(0)
                            }
                        }
                    }
                }
            }
        }

        // Holds the enter transition until the first pre-draw so it runs against a laid-out view.
        postponeEnterTransition()

        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

    }
}
