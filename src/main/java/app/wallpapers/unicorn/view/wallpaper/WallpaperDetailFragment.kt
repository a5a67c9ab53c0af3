/*
 * Shows wallpapers as a horizontal, one-page-at-a-time pager with native ads mixed in, and runs
 * download and share actions for the item on screen. The adapter must be built before the
 * RecyclerView is set up, because setupRecyclerView reads the lateinit wallpaperAdapter. When a
 * swipe settles, the scroll listener passes the snapped item to the activity-scoped view models.
 * Download and share each show the loading card and blocking overlay, then run a continuation
 * object in the view's lifecycle scope. That job is kept in a field so a later tap can cancel it.
 */
package app.wallpapers.unicorn.view.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.handlers.AdMobViewModel
import app.wallpapers.unicorn.view.activity.ActivityCallbacks
import app.wallpapers.unicorn.view.favorites.AdPoolEmptyFunction
import app.core.custom.extensions.setGone
import app.core.custom.extensions.setInvisible
import app.core.custom.extensions.setVisible
import app.wallpapers.viewmodel.SharedViewModel
import alr.wallpapers.viewmodel.WallpaperViewModel
import com.airbnb.lottie.AsyncUpdates
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.WallpaperBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import app.res2.Layouts
import app.res2.Strings
import app.ui.state.ImgFullScreenCallback
import app.ui.state.NavDestination
import app.ui.state.WallpaperWithAds
import ui.clearRecyclerView
import wallpaper.WallpaperEntity

@AndroidEntryPoint
open class WallpaperDetailFragment : HiltFragment() {
    internal val args: WallpaperFragmentArgs by navArgs()
    internal val log = Logger(true, this@WallpaperDetailFragment::class.java.simpleName)
    /**
     * These three view models are scoped to the activity, so other fragments of the same activity
     * see the same state; tutorialViewModel below is scoped to this fragment alone.
     */
    internal val viewModel: WallpaperViewModel by activityViewModels()
    internal val sharedViewModel: SharedViewModel by activityViewModels()
    private val adMobViewModel: AdMobViewModel by activityViewModels()

    private var _binding: WallpaperBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    internal val binding get() = _binding!!
    internal lateinit var wallpaperAdapter: WallpaperAdapter

    internal var shareUtil: ShareUtil? = null

    private val tutorialViewModel: TutorialViewModel by viewModels(ownerProducer = { this })

    private var alreadyScrolled = false
    /**
     * At most one download and one share job are tracked; starting a new one cancels the previous
     * one first.
     */
    internal var downloadJob: Job? = null
    internal var shareJob: Job? = null


    private fun touchLog() {
        log.d("touchLog")
    }

    private fun onShare(entity: WallpaperEntity) = startShare(entity)

    private fun onImage(entity: WallpaperEntity) = touchLog()

    private fun onDownload(entity: WallpaperEntity) = startDownload(entity)

    private fun loadingCardVisibility(isVisible: Boolean) = setLoadingVisible(isVisible)

    internal fun clearDownloadJob() {
        downloadJob = null
    }

    internal fun clearShareJob() {
        shareJob = null
    }

    /**
     * The loading card and overlay are shown before the job starts, so the user cannot tap again
     * while it runs. The job is launched in viewLifecycleOwner's scope, so destroying the view
     * cancels it.
     */
    private fun startDownload(entity: WallpaperEntity) {
        downloadJob?.cancel()

        binding.runAnim.apply {
            setAsyncUpdates(AsyncUpdates.ENABLED)
            setCacheComposition(true)
            playAnimation()
        }
        setLoadingVisible(true)
        binding.txtTitle.text = getString(Strings.downloadingImage)

        downloadJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            DownloadClickContinuation(this@WallpaperDetailFragment, entity).invokeSuspend()
        }
    }

    /**
     * The view's transitionName and the name in the navigator extras are both the imageId. They
     * must match for the shared-element transition to pair this view with its counterpart in the
     * destination.
     */
    internal fun navigateToDetail(entity: WallpaperEntity, view: View) {
        log.d("navigate to detail " + entity.imageId + " ??")
        view.transitionName = entity.imageId
        val transName = entity.imageId

        val action = WallpaperFragmentDirections.setWallpaperAction(transName)
        val extras = FragmentNavigatorExtras(view to entity.imageId)
        val navController = findNavController()
        navController.navigate(action, extras)
    }

    /**
     * The URL is read from the entity before launching, so the continuation gets a plain string
     * rather than the entity.
     */
    private fun startShare(entity: WallpaperEntity) {
        shareJob?.cancel()
        val imageUrl = entity.highestResUrl
        binding.txtTitle.text = getString(Strings.gettingImageReady)

        binding.runAnim.apply {
            setAsyncUpdates(AsyncUpdates.ENABLED)
            setCacheComposition(true)
            playAnimation()
        }
        setLoadingVisible(true)
        shareJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            ShareClickContinuation(this@WallpaperDetailFragment, imageUrl).invokeSuspend()
        }
    }

    /**
     * Must run before setupRecyclerView. Otherwise the lateinit wallpaperAdapter is read
     * uninitialised and throws.
     */
    internal fun setupAdapter() {
        val wallCallbacks = ImgFullScreenCallback(
            onFavorite = ActivityCallbacks(2, this),
            onShare = ::onShare,
            onSetAsWallpaper = ItemClickReference(this),
            onImage = ::onImage,
            onDownload = ::onDownload,
            onBackButton = ActivityCallbacks(6, this)
        )

        wallpaperAdapter = WallpaperAdapter(
            wallCallbacks,
            adMobViewModel.nativeAdPool,
            AdPoolEmptyFunction(this),
            sharedViewModel
        )
    }

    internal fun setupRecyclerView() {
        // Clears any earlier state before a new layout manager, adapter and snap helper are
        // attached, so repeated setup does not stack listeners.
        binding.recyclerView.clearRecyclerView()
        binding.recyclerView.apply {
            val layoutMan = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            layoutManager = layoutMan
            adapter = wallpaperAdapter

            // remove any flinglistener that fight with snaphelper
            onFlingListener = null

            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(this)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Starts at NO_POSITION, so the first settle always counts as a swipe. For
                // example, settling on 3 and then on 3 again calls handleFragment twice but
                // onSwipe only once.
                private var currentPosition = RecyclerView.NO_POSITION
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // findSnapView returns null when there is no child to snap to, for example
                    // with an empty list, and the callback then does nothing.
                    val view = pagerSnapHelper.findSnapView(layoutMan) ?: return
                    val clampPosition = layoutMan.getPosition(view)
                    // view type 2 marks an ad item
                    val isAd = wallpaperAdapter.getItemViewType(clampPosition) == 2
                    // The lookup and cast run on every state change, not only when idle, so every
                    // item in currentList must be a WallpaperWithAds.
                    val item = wallpaperAdapter.currentList[clampPosition] as WallpaperWithAds
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        sharedViewModel.handleFragment(NavDestination.WallpaperDestination(isAd))
                        if (clampPosition != currentPosition) {
                            currentPosition = clampPosition
                            sharedViewModel.onSwipe(isAd)
                        }
                        // Items without a wallpaper, such as ads, leave the current wallpaper
                        // unchanged.
                        val wallpaper = item.wallpaper ?: return
                        viewModel.setCurrentWallpaper(wallpaper)
                    }
                }
            })
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated and then bound, and the binding is kept until onDestroyView.
        val rootView = inflater.inflate(Layouts.fragment_wallpaper, container, false)
        _binding = WallpaperBinding.bind(rootView)

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before _binding is nulled, because the RecyclerView is reached through the binding.
        binding.recyclerView.clearRecyclerView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Hides any loading card left visible, for example after returning from another screen.
        setLoadingVisible(false)
    }

    internal fun markScrolled() {
        alreadyScrolled = true
    }

    internal fun isAlreadyScrolled() = alreadyScrolled


    /**
     * notify adapter of current visible item
     */
    @Suppress("unused")
    internal fun notifyCurrentItem() {
        val lm = binding.recyclerView.layoutManager as LinearLayoutManager
        val currentPosition = lm.findFirstVisibleItemPosition()
        binding.recyclerView.adapter?.notifyItemChanged(currentPosition)
    }

    internal fun setLoadingVisible(isVisible: Boolean) {
        if (!isVisible) {
            // Invisible rather than gone, so the views keep their layout space and the card does
            // not shift other views when it is toggled.
            binding.loadingCardView.setInvisible()
            binding.blockOverlay.setInvisible()
        } else {
            binding.loadingCardView.setVisible()
            binding.blockOverlay.setVisible()
        }
    }

    protected fun setupShareUtil() {
        binding.overlayTutorial.setGone()
        binding.offlineContent.setGone()
        binding.onlineContent.setVisible()
        // Passes loadingCardVisibility as a callback, so ShareUtil can show or hide the same
        // loading card and overlay that this fragment uses.
        shareUtil = ShareUtil(requireContext(), ::loadingCardVisibility)
    }
}
