/*
 * Watches the database-ready flag of the home screen and, on the first true value, builds the
 * wallpaper grid and wires its data, ads, scrolling and header. The three file-level job fields
 * hold running collectors, so a repeated call cancels the earlier one before starting a new one.
 * Inside the setup, the app bar observer starts only after the grid exists. The first-ad job is
 * cleared there, and the database collector cancels itself, so the setup runs once per collection.
 */
package app.wallpapers.unicorn.view.home

import app.core.custom.extensions.collectFlow
import app.core.custom.extensions.setGone
import app.core.custom.extensions.setVisible
import alr.core.utils.ui.UiUtils
import app.wallpapers.unicorn.view.favorites.AdPoolEmptyFunction
import app.wallpapers.unicorn.view.favorites.ItemClickFunction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import quotes.OfflineQuotes
import app.ui.state.AppBarState
import app.ui.state.NavDestination
import kotlin.jvm.internal.Ref
import ui.clearRecyclerView

/**
 * Holds the app bar state collector; it is null once its single emission has been handled.
 */
private var indexJob: Job? = null
private var firstAdLoadingJob: Job? = null
/**
 * Holds the database-ready collector so a repeated call, or the collector itself after setup, can
 * cancel it.
 */
private var waitForDatabaseJob: Job? = null

fun getIndexJob(): Job? {
    return indexJob
}

fun clearIndexJob() {
    indexJob = null
}

fun getFirstAdLoadingJob(): Job? {
    return firstAdLoadingJob
}

fun clearFirstAdLoadingJob() {
    firstAdLoadingJob = null
}

fun getWaitForDatabaseJob(): Job? {
    return waitForDatabaseJob
}

fun HomeFragment.observeAppBarState() {
    // Cancels any earlier collector so only one observes the shared state at a time.
    indexJob?.cancel()
    indexJob = viewLifecycleOwner.collectFlow(sharedViewModel.appBarState) {
        appBarState ->
        if (appBarState == AppBarState.COLLAPSED) {
            binding.appBarLayout.setExpanded(false, true)
        }
        // Only the first emission is handled
        getIndexJob()?.cancel()
        clearIndexJob()
    }
}

fun HomeFragment.observeDatabaseWork() {
    // Cancelling first keeps two setups from racing if the view is recreated.
    waitForDatabaseJob?.cancel()
    waitForDatabaseJob = viewLifecycleOwner.collectFlow(viewModel.dbWorkDone) { isWork ->
        if (isWork) {
            sharedViewModel.handleFragment(NavDestination.HomeDestination(false))
            UiUtils.hideWithFade(binding.shimmerFrameLayout, HomeButtonAction(this, 2))
            UiUtils.showWithFade(binding.recyclerView)
            val itemClickListener = ItemClickFunction(fragment = this)
            val inlineAdSource =
                adMobViewModel.inlineAdPool // This Flow<List<Ads>> comes from the ad view model
            val adPoolEmptyFunction = AdPoolEmptyFunction(fragment = this)
            homeAdapter =
                HomeGridAdapter(itemClickListener, inlineAdSource, adPoolEmptyFunction, sharedViewModel)
            binding.recyclerView.clearRecyclerView()
            val layoutManager = GridLayoutManager(requireContext(), 2)
            layoutManager.spanSizeLookup = HomeSpanSizeLookup(this)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = homeAdapter
            binding.recyclerView.setHasFixedSize(false)
            val recyclerView = binding.recyclerView
            // Once STARTED, attaches the grid's scroll reports to the view model; the job then
            // cancels itself, the listener stays on the list.
            val scrollJob = Ref.ObjectRef<Job?>()
            scrollJob.element = viewLifecycleOwner.lifecycleScope.launch {
                ScrollStateCoroutine(this@observeDatabaseWork, recyclerView, scrollJob)
            }
            // Declared before the launch so the coroutine body can reference its own job and
            // cancel it.
            var firstInlineAdJob: Job? = null
            // The job cancels itself once its work is done
            firstInlineAdJob = viewLifecycleOwner.lifecycleScope.launch {
                val adPosition = HomeFragmentScrollManager.awaitFirstInlineAd(
                    fragment = this@observeDatabaseWork,
                    recyclerView = recyclerView
                )
                log.v("RecyclerView setup complete. First Inline ad at position: $adPosition")
                firstInlineAdJob?.cancel()
            }
            // This collector is not stored in any field, so it runs for the whole view lifecycle
            // and delivers every later list update to the adapter.
            viewLifecycleOwner.collectFlow(viewModel.homeItems.filterNotNull()) { wallpapers ->
                log.v("Observed wallpapers update. Item count: ${wallpapers.size}")
                // An empty list while disconnected shows the offline message and keeps the previous
                // adapter contents; any other case, including empty while connected, submits
                // the list.
                if (wallpapers.isEmpty() && !sharedViewModel.isNetworkConnected()) {
                    binding.offlineMessageLayout.setVisible()
                } else {
                    homeAdapter.submitList(wallpapers)
                    binding.offlineMessageLayout.setGone()
                }
            }
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                this@observeDatabaseWork.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The current value is read each time the view reaches STARTED, so a fresh
                    // random header image is requested on every return to the foreground, not on
                    // every change of the list.
                    val imagesToLoad = viewModel.appBarImages.value
                    // A null or empty list skips loading for this STARTED period, which also keeps
                    // random() from throwing on an empty list.
                    if (imagesToLoad.isNullOrEmpty()) {
                        return@repeatOnLifecycle
                    }
                    val imageUrl = imagesToLoad.random().mediumResUrl
                    val imageLoader = Coil.imageLoader(requireContext())
                    imageLoader.enqueue(
                                ImageRequest.Builder(requireContext()).data(imageUrl)
                                    .listener(
                                        HomeImageListener(this@observeDatabaseWork)
                                    ).build()
                            )
                    }
                }
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // Like the image block, this picks a new random quote each time the view reaches
                // STARTED.
                this@observeDatabaseWork.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    binding.headerTitle.setText(
                                OfflineQuotes.randomQuote()
                            )
                        }
                    }
            // The app bar observer is started only here, after the grid is set up.
            observeAppBarState()
            // Cancels any running first-ad job and clears its field so the getter then reports
            // null.
            firstAdLoadingJob?.cancel()
            clearFirstAdLoadingJob()
            // Cancels this collector so later true values do not rebuild the adapter or register
            // the listeners again.
            waitForDatabaseJob?.cancel()
            }
        // A false emission while disconnected shows the offline message; a false emission while
        // connected leaves the shimmer visible.
        if (!isWork && !sharedViewModel.isNetworkConnected()) {
            binding.offlineMessageLayout.setVisible()
            binding.shimmerFrameLayout.setGone()
        }
    }
}
