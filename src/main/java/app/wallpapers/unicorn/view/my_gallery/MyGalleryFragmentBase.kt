/*
 * Shows a wallpaper list screen: it inflates the gallery layout into a binding by hand, sets up
 * the RecyclerView with a vertical linear layout and the adapter a subclass provides, and shows a
 * loading card over the screen while an image is shared. The binding exists only between
 * onCreateView and onDestroyView, so every method that touches it must run inside that window.
 * Subclasses must assign myGalleryAdapter before setupScrollListener, and call initShareUtil
 * before onShareClick, because both lateinit fields throw if read unset. The three view models are
 * scoped to the hosting activity.
 */
package app.wallpapers.unicorn.view.my_gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.handlers.AdMobViewModel
import app.core.custom.extensions.setInvisible
import app.core.custom.extensions.setVisible
import app.wallpapers.unicorn.view.wallpaper.ShareUtil
import app.wallpapers.viewmodel.SharedViewModel
import alr.wallpapers.viewmodel.WallpaperViewModel
import com.airbnb.lottie.AsyncUpdates
import androidx.viewbinding.ViewBindings
import app.ui.binding.WallpaperListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.res2.Ids
import app.res2.Layouts
import scroll.attachScrollListener
import ui.clearRecyclerView
import wallpaper.WallpaperEntity

open class MyGalleryFragmentBase : HiltGalleryFragmentBase() {

    val log = Logger(false, javaClass.simpleName)

    private var _binding: WallpaperListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding get() = _binding!!

    val viewModel: WallpaperViewModel by activityViewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()
    val adMobViewModel: AdMobViewModel by activityViewModels()

    /**
     * Lateinit
     * */
    protected lateinit var myGalleryAdapter: GalleryAdapter
    private lateinit var rvScrollListener: RecyclerView.OnScrollListener
    private lateinit var shareUtil: ShareUtil
    private var shareJob: Job? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(Layouts.fragment_my_gallery, container, false)

        // Finds a child view the layout must contain and fails with its resource name otherwise
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requiredChild(id: Int): T =
            ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The cast needs the layout root to be a CoordinatorLayout, otherwise a ClassCastException
        // is thrown. Each requiredChild call fails with the resource name of the first id it
        // cannot find.
        _binding = WallpaperListBinding(
            view as CoordinatorLayout,
            requiredChild(Ids.appBarLayout),
            requiredChild(Ids.blockOverlay),
            requiredChild(Ids.btnBackToHome),
            requiredChild(Ids.choicesContainer),
            requiredChild(Ids.collapsingToolbarLayout),
            requiredChild(Ids.emptyCard),
            requiredChild(Ids.emptyCardImg),
            requiredChild(Ids.engGameCountTxt),
            requiredChild(Ids.engGameTitleTxt),
            requiredChild(Ids.headerImageView),
            requiredChild(Ids.headerTitle),
            requiredChild(Ids.loadingCardView),
            requiredChild(Ids.progressIndicator),
            requiredChild(Ids.recyclerView),
            requiredChild(Ids.runAnim),
            requiredChild(Ids.toolbar),
            requiredChild(Ids.txtSetWallpaper)
        )

        return binding.root
    }
    final override fun onDestroyView() {
        super.onDestroyView()
        // Reads binding after super.onDestroyView but before it is nulled, so the list can still
        // be cleared through it.
        val recyclerView = binding.recyclerView
        recyclerView.clearRecyclerView()
        _binding = null
    }
    fun onShareClick(entity: WallpaperEntity) {
        // Cancels any share still waiting out its delay, so a second tap within 600 ms replaces
        // the first instead of sharing twice.
        shareJob?.cancel()

        val imageUrl = entity.highestResUrl
        binding.runAnim.apply {
            setAsyncUpdates(AsyncUpdates.ENABLED)
            setCacheComposition(true)
            playAnimation()
        }
        // Nothing in this method hides the card again. That is left to the callback given to
        // ShareUtil or to hideLoadingCard.
        loadingCardVisibility(true)
        // Tied to the view lifecycle, so destroying the view cancels a share that has not started
        // yet.
        shareJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(600)

            shareUtil.shareImage(imageUrl)

            // Clears the reference after sharing, so the next tap's cancel has nothing left to
            // stop.
            shareJob?.cancel()
            shareJob = null
        }
    }
    /**
     * Must run while the fragment is attached, since requireContext throws otherwise.
     */
    fun initShareUtil() {
        shareUtil = ShareUtil(
            context = requireContext(),
            loadingCallback = ::loadingCardVisibility
        )
    }
    /**
     * Reads myGalleryAdapter, so the adapter must be assigned before this call.
     */
    fun setupScrollListener(view: RecyclerView) {
        val layoutManager = LinearLayoutManager(requireContext())

        view.layoutManager = layoutManager
        view.adapter = myGalleryAdapter

        rvScrollListener = ScrollListener()
        view.addOnScrollListener(rvScrollListener)

        var scrollJob: Job? = null
        // Each time the view lifecycle reaches STARTED, the block waits 100 ms and then attaches a
        // GalleryEventHandler built from this fragment and 0.
        scrollJob = viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                delay(100)

                scrollJob?.cancel()

                view.attachScrollListener(
                    GalleryEventHandler(this@MyGalleryFragmentBase, 0)
                )
            }
        }
    }
    /**
     * True shows both the card and the overlay, and false hides both.
     */
    fun loadingCardVisibility(isVisible: Boolean) {
        when (isVisible) {
            true -> binding.apply {
                loadingCardView.setVisible()
                blockOverlay.setVisible()
            }

            else -> binding.apply {
                loadingCardView.setInvisible()
                blockOverlay.setInvisible()
            }
        }
    }
    /**
     * Has the same effect as loadingCardVisibility(false).
     */
    fun hideLoadingCard() {
        binding.apply {
            loadingCardView.setInvisible()
            blockOverlay.setInvisible()
        }
    }
    class ScrollListener : RecyclerView.OnScrollListener() {

    }
}
