package app.wallpapers.unicorn.view.view_holders

import app.ads.handlers.ViewClickHandler
import app.core.custom.extensions.setGone
import app.core.custom.extensions.setOnClickAction
import app.core.custom.extensions.setVisible
import app.wallpapers.unicorn.view.memory_game.CardClickListener
import app.wallpapers.unicorn.view.set_wallpaper.AlphaUpdateListener
import app.wallpapers.viewmodel.SharedViewModel
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.res2.Drawables
import app.res2.Strings
import app.ui.binding.ImageItemBinding
import app.ui.state.ImgFullScreenCallback
import app.ui.state.OverlayVisibility
import androidx.appcompat.content.res.AppCompatResources
import state.ImageState
import wallpaper.WallpaperEntity

open class BaseImageViewHolder(
    private val binding: ImageItemBinding,
    private val callback: ImgFullScreenCallback,
    private val sharedVm: SharedViewModel
) : RecyclerView.ViewHolder(binding.root) {

    private val log = Logger(false, this::class.java.simpleName)
    private var isFavoriteAction = false
    private val bottomActions = binding.bottomActions
    private val backBtn = binding.btnBack

    fun onDownloadCallback(imageItem: WallpaperEntity) {
        callback.onDownload(imageItem)
    }

    fun onShareCallback(imageItem: WallpaperEntity) {
        callback.onShare(imageItem)
    }

    private fun animateViewAlpha(refView: View, from: Float, to: Float) {
        // Make the view visible before animating
        if (refView.visibility == View.GONE || refView.visibility == View.INVISIBLE) {
            refView.visibility = View.VISIBLE
        }

        // Create and configure the animator
        val alphaAnimator = ValueAnimator.ofFloat(from, to).apply {
            // The fade starts 100 ms after the call and lasts 600 ms, so it ends about 700 ms in.
            startDelay = 100
            addUpdateListener(AlphaUpdateListener(refView, 1))
            interpolator = DecelerateInterpolator() // Add a smooth deceleration effect
            duration = 600
        }
        // Start the animation
        alphaAnimator.start()
    }

    fun onFavoriteCallback(currentItem: WallpaperEntity) {
        // The flag is set before the callback runs, so any applyState that follows is skipped
        // until resetFavoriteAction is called.
        isFavoriteAction = true
        callback.onFavorite(currentItem)
    }

    fun onSetWallpaperCallback(imageItem: WallpaperEntity, binding: ImageItemBinding) {
        callback.onSetAsWallpaper(imageItem, binding.cardSetWallpaper)
    }

    fun onOfflineWarningClosed() {
        binding.cardOfflineWarning.setGone()
        sharedVm.resetAdapters()
    }

    fun onBackCallback(imageItem: WallpaperEntity) {
        callback.onBackButton(imageItem)
    }

    // Toggles the overlay between dimmed and visible after notifying the callback
    fun onToggleBottomActions(item: WallpaperEntity) {
        callback.onImage(item)
        // The callback fires on every tap, but only Dimmed and Visible flip into each other.
        // Hidden, or any other state, is left unchanged.
        val currentState = sharedVm.bottomActionsState.value
        if (currentState == OverlayVisibility.Dimmed.INSTANCE) {
            applyState(OverlayVisibility.Visible.INSTANCE)
        } else if (currentState == OverlayVisibility.Visible.INSTANCE) {
            applyState(OverlayVisibility.Dimmed.INSTANCE)
        }
    }

    fun bindOfflineState() {
        // Set the initial visibility state based on network and adapter state
        if(!sharedVm.areAdaptersReady() && !sharedVm.isNetworkConnected()) {
                binding.cardOfflineWarning.setVisible()
        } else {
            binding.cardOfflineWarning.setGone()
        }

        // Set an OnClickListener to handle the close button click
        binding.btnCloseOfflineWarning.setOnClickAction(ViewClickHandler(2, binding, this))

        // Disable the chips if there is no internet connection
        val chipDownload = binding.chipDownload
        if (!sharedVm.isNetworkConnected()) {
            chipDownload.isEnabled = false
            chipDownload.isClickable = false
        } else {
            chipDownload.isEnabled = true
            chipDownload.isClickable = true
        }

        val chipShare = binding.chipShare
        if (!sharedVm.isNetworkConnected()) {
            chipShare.isEnabled = false
            chipShare.isClickable = false
        } else {
            chipShare.isEnabled = true
            chipShare.isClickable = true
        }
    }

    // Apply different states based on overlay visibility
    fun applyState(state: OverlayVisibility) {
        // isFavoriteAction is set only by onFavoriteCallback and cleared only by
        // resetFavoriteAction. While it is set, every call returns here, so the overlay neither
        // toggles nor fades until the flag is reset.
        if (isFavoriteAction) {
            // Skip state change logic if adding to favorites
            log.d("Skipping state change for favorite action")
            return
        }
        log.d("applyState: $state, current: ${sharedVm.bottomActionsState.value}")
        when (state) {
            // Hidden hides both views at once with no animation. Dimmed and Visible only fade and
            // never hide.
            OverlayVisibility.Hidden.INSTANCE -> {
                bottomActions.setGone()
                backBtn.setGone()
                sharedVm.setBottomActionsState(OverlayVisibility.Hidden.INSTANCE)
            }

            OverlayVisibility.Dimmed.INSTANCE -> {
                // The view model gets the target state before the fade starts, so a read during
                // the 600 ms animation already sees Dimmed.
                sharedVm.setBottomActionsState(OverlayVisibility.Dimmed.INSTANCE)
                animateViewAlpha(bottomActions, 1.0f, 0.2f)
                animateViewAlpha(backBtn, 1.0f, 0.2f)
            }

            // Views hidden by the Hidden branch are made visible again by animateViewAlpha and
            // fade in from 0.2.
            OverlayVisibility.Visible.INSTANCE -> {
                sharedVm.setBottomActionsState(OverlayVisibility.Visible.INSTANCE)
                animateViewAlpha(bottomActions, 0.2f, 1.0f)
                animateViewAlpha(backBtn, 0.2f, 1.0f)
            }
        }
    }

    fun bindActions(item: WallpaperEntity) {
        // Bind the "Set Wallpaper" card
        val chipSetWallpaper = binding.cardSetWallpaper
        chipSetWallpaper.setOnClickAction {
            onSetWallpaperCallback(item, binding)
        }

        // Bind the click listener for the "Share" chip
        val chipShare = binding.chipShare
        // Each control gets its own integer code, so one listener type can serve all of them.
        chipShare.setOnClickAction(BaseImageHolderAction(this, item, 0))

        // Bind the click listener for the "Download" chip
        val chipDownload = binding.chipDownload
        chipDownload.setOnClickAction(BaseImageHolderAction(this, item, 1))

        // Bind the click listener for the "Favorites" chip
        val chipAddFavorite = binding.chipAddFavorite
        chipAddFavorite.setOnClickAction(BaseImageHolderAction(this, item, 2))

        // Bind the click listener for the "Back" button
        backBtn.setOnClickAction(BaseImageHolderAction(this, item, 3))

        // Bind overlay toggle click
        binding.imageView.setOnClickListener(CardClickListener(1, this, item))
    }

    fun resetFavoriteAction() {
        isFavoriteAction = false
    }

    /** The page reports where its image stands (idle, loading, loaded); nothing keeps it. */
    @Suppress("UNUSED_PARAMETER")
    fun setState(newState: ImageState) {
    }

    /** Before the image loads: the favorite chip and the offline card follow [item]. */
    fun updateEntityInfo(item: WallpaperEntity) {
        bindFavoriteChip(item)
        bindOfflineState()
    }

    /** Once the image is shown: its actions act on [item]. */
    fun applyEntity(item: WallpaperEntity) = bindActions(item)

    /** The image is on screen: a favorite toggle that rebound this page is over. */
    fun onImageReady() = resetFavoriteAction()

    /**
     * The chip text and icon both follow imageItem.isFavorite. Call this again after the favorite
     * state changes, or the chip keeps the old label.
     */
    fun bindFavoriteChip(imageItem: WallpaperEntity) {
        // Determine if the image is a favorite and set the corresponding icon
        val isFavorite = imageItem.isFavorite
        val iconRes = if (isFavorite) {
            Drawables.ic_bookmark_heart
        } else {
            Drawables.ic_favorite
        }

        // Get the text from resources based on the favorite status
        val text = if (isFavorite) {
            binding.root.context.getString(Strings.chipFavoriteRemove)
        } else {
            binding.root.context.getString(Strings.chipFavoriteAdd)
        }

        val chipAddFavorite = binding.chipAddFavorite

        // Set the text and icon in the chip
        chipAddFavorite.text = text
        chipAddFavorite.chipIcon = AppCompatResources.getDrawable(
            chipAddFavorite.context,
            iconRes
        )
    }
}
