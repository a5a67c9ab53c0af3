/*
 * Binds a wallpaper entity to an item's image. bind clears the old picture, marks the state as
 * loading, picks the thumbnail or the high-res source by network status, and then enqueues a Coil
 * request through loadImage. On success, onImageLoaded hides the loading view, marks the state
 * loaded, shows the drawable with touch interception and passes the entity to applyEntity.
 * currentEntity is the shared state that ties a finished request to the bind that started it, so a
 * late success for a rebound holder is ignored.
 */
package app.wallpapers.unicorn.view.view_holders

import app.core.custom.extensions.setGone
import app.core.custom.extensions.setInvisible
import app.core.custom.extensions.setVisible
import app.wallpapers.viewmodel.SharedViewModel
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.ui.binding.ImageItemBinding
import coil.imageLoader
import coil.request.ImageRequest
import logging.Logger
import state.ImageState
import app.ui.state.ImgFullScreenCallback
import touch.TouchUtils
import wallpaper.WallpaperEntity

open class ImageViewHolder(
    binding: ImageItemBinding,
    private val callback: ImgFullScreenCallback,
    private val sharedVm: SharedViewModel,
) : BaseImageViewHolder(binding, callback, sharedVm) {

    private val log = Logger(false, javaClass.simpleName)

    private val context = binding.root.context
    private val imageLoader = context.imageLoader   // coil.imageLoader extension function!
    private val imageView = binding.imageView
    private val loading = binding.loadingUnicorn
    /**
     * Built once per holder and attached to the image only after a load succeeds.
     */
    private val interceptListener: View.OnTouchListener? = binding.root.let { TouchUtils.interceptListener(it) }

    private var currentEntity: WallpaperEntity? = null

    @SuppressLint("ClickableViewAccessibility") fun bind(entity: WallpaperEntity?) {
        resetViews()
        // A null entity leaves the holder cleared with currentEntity null, so a success from a
        // request still in flight for the previous entity fails the identity check and is dropped.
        entity ?: return
        currentEntity = entity
        val isOffline = !sharedVm.isNetworkConnected()
        val thumbUri = entity.cachedThumbUri
        val highResUri = entity.highestResUrl
        // Hide image initially while loading
        imageView.setInvisible(); loading.setVisible(); setState(ImageState.Loading)
        updateEntityInfo(entity)
        // Offline with no cached thumbnail shows the offline dialog and loads nothing; offline
        // with one loads the thumbnail, and online always loads the high-res URL.
        if (isOffline && (thumbUri == null)) {
            sharedVm.showOfflineDialog(); return
        } else if (isOffline && (thumbUri != null)) {
            loadImage(entity, thumbUri)
        } else  loadImage(entity, highResUri)
    }

    fun getCurrentEntity(): WallpaperEntity? = currentEntity

    private fun resetViews() {
        currentEntity = null
        imageView.setImageDrawable(null)
    }

    fun loadImage(entity: WallpaperEntity, uri: String?) {
        // The listener holds the entity passed in; if the holder is rebound before loading ends,
        // the older result is dropped.
        val request = ImageRequest.Builder(context).data(uri).crossfade(true)
            .listener(
                onSuccess = { _, result -> if (currentEntity === entity) onImageLoaded(this, entity, result.drawable) },
                onError = { _, _ ->
                    log.d("Image load failed: $uri")
                    sharedVm.showOfflineDialog()
                }
            ).build()
        // enqueue runs the request asynchronously, so bind returns while the image is still
        // loading, and the loading view stays visible until onImageLoaded runs.
        imageLoader.enqueue(request)
    }

    fun configureZoom() {
        // Caps zoom at 2.0 and uses center-crop scaling, the same scale type that onImageLoaded
        // applies.
        imageView.setMaxZoomRatio(2.0f)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    companion object {
        fun onImageLoaded(holder: ImageViewHolder, entity: WallpaperEntity, drawable: Drawable?) {
            with(holder) {
                loading.setGone()
                setState(ImageState.Loaded); onImageReady()
                // Show image
                imageView.setVisible()
                imageView.setOnTouchListener(interceptListener)
                imageView.setImageDrawable(drawable)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                applyEntity(entity)
            }
        }
    }
}
