/*
 * Shows a chosen wallpaper inside a mock device screen and lets the user apply it to the home or
 * the lock screen. Image state arrives from the activity-scoped WallpaperViewModel's imageFlow.
 * Coil loads the URI into the ImageView, stores the decoded bitmap in _finalBitMap, and only then
 * wires the two apply buttons. Applying crops that bitmap to what the ImageView shows, using its
 * image matrix, then writes it through WallpaperManager on the IO dispatcher, while _feedBackState
 * drives updateFeedbackVisibility. A floating button fades the overlay elements in and out, and a
 * tips card stays visible until the shared view model reports the tutorial done.
 */
package app.wallpapers.unicorn.view.set_wallpaper

import android.animation.ValueAnimator
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.annotation.RequiresApi
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import coil.load
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.platform.MaterialContainerTransform
import dagger.hilt.android.AndroidEntryPoint
import app.core.custom.extensions.collectFlow
import app.core.custom.extensions.fadeOut
import app.ads.handlers.ViewClickHandler
import app.core.custom.extensions.setGone
import app.core.custom.extensions.setOnClickAction
import app.core.custom.extensions.setFlowValue
import alr.core.utils.ui.ScreenDimensionsUtil
import alr.wallpapers.unicorn.R
import app.ui.binding.SetWallpaperBinding
import app.ui.state.NavDestination
import app.wallpapers.viewmodel.SharedViewModel
import alr.wallpapers.viewmodel.WallpaperViewModel
import app.wallpapers.viewmodel.handlers.StatsHandler
import logging.Logger
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SetWallpaperFragment : HiltSetWallpaperFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: SetWallpaperBinding? = null
    private val log = Logger(true, "SetWallpaperFragment")
    private val fragmentArgs: SetWallpaperFragmentArgs by navArgs()
    internal val sharedViewModel: SharedViewModel by activityViewModels()

    @Inject
    lateinit var screenDimensionsUtil: ScreenDimensionsUtil
    private val wallpaperViewModel: WallpaperViewModel by activityViewModels()
    /**
     * Null until the first successful Coil load; while it is null both apply actions only log and
     * return.
     */
    private val _finalBitMap = MutableStateFlow<Bitmap?>(null)
    /**
     * True while a wallpaper write is running; it is collected in onViewCreated to show or hide
     * the feedback view.
     */
    private val _feedBackState = MutableStateFlow(false)
    private var wallUri: Uri? = null
    /**
     * Starts true because the overlay is fully opaque at launch, and each toggle flips it to pick
     * the next fade direction.
     */
    private var isBottomActionsOnScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both container transforms draw inside the fragmentContainerView view and pair with the
        // transitionName set on the root in onViewCreated.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.fragmentContainerView
        }
        sharedElementReturnTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.fragmentContainerView
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_set_as_wallpaper, container, false)
        _binding = SetWallpaperBinding.bind(root)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        log.d("onDestroyView")
        // Clearing it here drops the view references while the fragment itself may still live on
        // the back stack.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        log.d("onPause")
    }

    override fun onResume() {
        super.onResume()
        log.d("onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            // The name comes from the navigation arguments, so it matches the shared element on
            // the screen that opened this one.
            root.transitionName = fragmentArgs.transName
            root.isTransitionGroup = true
            log.d("onViewCreated")
            sharedViewModel.handleFragment(NavDestination.SetWallpaperDestination.INSTANCE)


            /*
            * Load the selected wallpaper thumbnail
            *
            * */
            viewLifecycleOwner.collectFlow(wallpaperViewModel.imageFlow) { value ->
                value.text?.let {
                    // A snackbar appears on each emission that carries a message, so a repeated
                    // state shows it again.
                    Snackbar.make(
                        requireView().rootView,
                        it,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                if (value.isLoading) binding.progressIndicator.show()
                else binding.progressIndicator.hide()
                wallUri = value.wallpaperUri
                // Every emission reloads the URI, and the buttons are bound and onImageDrawn is
                // reported only on success, so the buttons stay inert until an image decodes.
                binding.imageView.load(value.wallpaperUri) {
                    listener(onSuccess = { _, result ->
                        _finalBitMap.value = result.drawable.toBitmap()
                        bindClickListeners()
                        wallpaperViewModel.onImageDrawn(value.wallpaperUri)
                    })
                    // A software bitmap is required because renderBitmapToView draws it onto a
                    // software Canvas, which cannot draw hardware bitmaps.
                    allowHardware(false)
                    crossfade(true)
                }
            }

            /*
            * Setup mock device screen
            *
            * */
            val format = SimpleDateFormat("HH:mm", Locale.getDefault())
            // Clock and date are formatted once from a single Date, so they do not tick while the
            // screen stays open.
            val formatDay = SimpleDateFormat("EEEE dd.MM.yy", Locale.getDefault())
            val dateObj = Date()
            mockClock.text = format.format(dateObj)
            mockDay.text = formatDay.format(dateObj)


            /*
            * Apply the saved state of feedback object
            *
            * */
            viewLifecycleOwner.collectFlow(_feedBackState) { value ->
                updateFeedbackVisibility(value)
            }


            /*
            * Setup button click listeners
            *
            * */
            fabHideElements.setOnClickAction {
                toggleBottomActions()
            }

            /*
           * Setup tips for users
           *
           * */
            val hasTipBeenDeleted = sharedViewModel.isTutorialDone()
            // Visibility is written only when it differs from the target; for example, a finished
            // tutorial with the card already GONE leaves the card untouched.
            if ((hasTipBeenDeleted && cardTips.visibility != View.GONE) || (!hasTipBeenDeleted && cardTips.visibility != View.VISIBLE)) {
                cardTips.visibility = if (hasTipBeenDeleted) View.GONE else View.VISIBLE
            }
            btnCloseTips.setOnClickAction(ViewClickHandler(1, this@SetWallpaperFragment, this))
        }
    }

    /**
     * Runs on every successful image load, so the listeners are replaced each time rather than
     * stacked.
     */
    private fun bindClickListeners() {
        with(binding) {
            btnSetAsHomeScreen.setOnClickAction {
                setAsHomeScreen()
            }
            btnSetAsLockScreen.setOnClickAction {
                setAsLockScreen()
            }
        }
    }

    /**
     * The four-argument setBitmap that takes a target flag exists only from API 24.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun setAsHomeScreen() {
        StatsHandler.logHomeScreenClick()
        val bitmap = _finalBitMap.value
        if (bitmap != null) {
            _feedBackState.setFlowValue(true)
            // The crop runs on the main thread before the coroutine starts, because it reads the
            // ImageView's current size and matrix.
            val scaledBitmap = renderBitmapToView(bitmap)
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // A null crop hint uses the whole bitmap, true allows a backup, and
                    // FLAG_SYSTEM sets only the home screen.
                    WallpaperManager.getInstance(requireContext())
                        .setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                } catch (e: IOException) {
                    log.e("Error applying wallpaper", e)
                }
                // The feedback card is hidden when setBitmap returns or fails.
                _feedBackState.setFlowValue(false)
            }
        } else log.d("bitmap null")
    }

    /**
     * Mirrors setAsHomeScreen, but writes with FLAG_LOCK so that only the lock screen changes.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun setAsLockScreen() {
        StatsHandler.logLockScreenClick()
        val bitmap = _finalBitMap.value
        if (bitmap != null) {
            _feedBackState.setFlowValue(true)
            val scaledBitmap = renderBitmapToView(bitmap)
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    WallpaperManager.getInstance(requireContext())
                        .setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_LOCK)
                } catch (e: IOException) {
                    log.e("Error applying wallpaper", e)
                }
                // Cleared after both a successful write and a logged IOException, so the feedback
                // view does not stay on after a failure.
                _feedBackState.setFlowValue(false)
            }
        } else log.d("bitmap null")
    }

    /**
     * The result always has the ImageView's pixel size: a 1080x2400 view gives a 1080x2400
     * ARGB_8888 bitmap of about 10.4 MB, whatever the source size. The view must be laid out
     * first, because a zero width or height makes createBitmap throw.
     */
    private fun renderBitmapToView(originalBitmap: Bitmap): Bitmap {
        with(binding) {

            // Get the width of the ImageView
            val width = imageView.width

            // Create a new Bitmap with the size of the ImageView
            val scaledBitmap = Bitmap.createBitmap(
                width,
                imageView.height,
                Bitmap.Config.ARGB_8888
            )

            // Draw the original Bitmap to the scaled Bitmap using the ImageView's matrix
            val canvas = Canvas(scaledBitmap)
            // The matrix applies the ImageView's own scaling and offset, so source pixels that
            // fall outside the view are dropped and any uncovered area stays transparent.
            canvas.drawBitmap(originalBitmap, imageView.imageMatrix, null)

            // The scaledBitmap now holds the part of the image the ImageView currently shows.
            return scaledBitmap

        }
    }

    private fun toggleBottomActions() {
        // The tips card fades out on every toggle, whether the overlay is being hidden or shown.
        binding.cardTips.fadeOut()
        if (isBottomActionsOnScreen) {
            isBottomActionsOnScreen = false
            binding.apply {
                // Hiding dims each element to its own level: the button to 0.65, the mock clock
                // elements to 0.1 and the action card to 0.25; showing reverses those exact
                // values.
                fabHideElements.animateAlpha(1f, 0.65f)
                mockElements.animateAlpha(1f, 0.1f)
                cardSetWallpaper.animateAlpha(1f, 0.25f)
            }
        } else {
            isBottomActionsOnScreen = true
            binding.apply {
                fabHideElements.animateAlpha(0.65f, 1f)
                mockElements.animateAlpha(0.1f, 1f)
                cardSetWallpaper.animateAlpha(0.25f, 1f)
            }
        }
    }

    internal val binding get() = _binding!!

    /**
     * The alpha is set to start before animating, so the fade always begins from that value rather
     * than the view's current one, then eases to end over 600 ms with deceleration.
     */
    private fun View.animateAlpha(start: Float, end: Float) {
        alpha = start
        val anim = ValueAnimator.ofFloat(start, end)
        anim.addUpdateListener {
            val value = it.animatedValue as Float
            alpha = value
        }
        anim.interpolator = DecelerateInterpolator()
        anim.duration = 600
        anim.start()
    }
}
