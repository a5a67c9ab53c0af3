/*
 * Binds one wallpaper card. It picks an image URL from the current network type, lets a downloaded
 * copy take precedence, and loads the result into the card's image view through Coil. The share,
 * favorite, set and image views receive action objects built with this holder. The on* methods
 * pass the item on to AdapterCallback. Toggling a favorite also shows a short balloon above the
 * button.
 */
package app.wallpapers.unicorn.view.view_holders

import app.core.custom.extensions.setOnClickAction
import alr.core.utils.network.status.NetworkStatus
import app.wallpapers.viewmodel.SharedViewModel
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.res2.Drawables
import app.ui.binding.WallpaperItemBinding
import app.ui.state.AdapterCallback
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import androidx.appcompat.content.res.AppCompatResources
import ui.createBalloon
import wallpaper.WallpaperEntity

open class InlineImageHolder(
    private val binding: WallpaperItemBinding,
    private val adapterCallback: AdapterCallback,
    private val sharedViewModel: SharedViewModel
) : RecyclerView.ViewHolder(binding.root) {
    private val log = Logger(true, this::class.java.simpleName)

    fun onImageClicked(currentItem: WallpaperEntity, imageView: ShapeableImageView, imageId: String) {
        adapterCallback.onImage(currentItem, imageView, imageId)
    }

    fun onFavoriteToggled(ctx: Context, currentItem: WallpaperEntity, favoriteButton: MaterialButton) {
        // The text reflects the state before the callback runs, so an item that is currently a
        // favorite shows "Removed from favorites".
        val text: String = if (currentItem.isFavorite) "Removed from favorites" else "Added to favorites"
        ctx.createBalloon(text, 600, BalloonAnimation.CIRCULAR, BalloonHighlightAnimation.NONE).showAlignTop(
            favoriteButton
        )
        adapterCallback.onFavorite(currentItem)
    }

    fun onShareClicked(currentItem: WallpaperEntity) {
        adapterCallback.onShare(currentItem)
    }

    fun onSetClicked(currentItem: WallpaperEntity) {
        adapterCallback.onSetAsWallpaper(currentItem)
    }

    fun bindWallpaper(currentItem: WallpaperEntity?) {
        if (currentItem == null) {
            // Placeholder if item is null
            log.d("bindWallpaper: item is null")
            binding.imageView.setImageResource(Drawables.img_unicorn_sleep)
        } else {
            // The status is read once per bind, and a later network change does not reload an
            // already bound card.
            val networkStatus = sharedViewModel.networkStatus.value

            // On 4G the high-resolution URL is used, on 3G the medium one, and on 2G or an unknown
            // generation the lower one. Wi-Fi gets the original, and any other status, including
            // null, falls back to the lower URL.
            val imgUri = when (networkStatus) {
                is NetworkStatus.CellularState -> when(networkStatus.generation){
                    NetworkStatus.CellularGeneration.FourG -> currentItem.highResUrl
                    NetworkStatus.CellularGeneration.ThreeG -> currentItem.mediumResUrl
                    NetworkStatus.CellularGeneration.TwoG -> currentItem.lowerResUrl
                    NetworkStatus.CellularGeneration.Unknown -> currentItem.lowerResUrl
                }
                NetworkStatus.WifiState -> currentItem.originalResUrl
                else -> currentItem.lowerResUrl
            }
            log.d("bindWallpaper: network status ${sharedViewModel.networkStatus.value}")
            val downloadedUrl = currentItem.downloadedUri
            val imageId = currentItem.imageId

            // A downloaded URI wins over the network choice. On 3G with downloadedUri set, the
            // local copy loads instead of mediumResUrl.
            val finalUriString = downloadedUrl ?: imgUri
            val applicationContext = binding.root.context.applicationContext
            val imageLoader = Coil.imageLoader(applicationContext)
            // The application context is used for both loader and request, while the image view
            // remains the target.
            val request = ImageRequest.Builder(applicationContext)
                .data(finalUriString)
                .placeholder(Drawables.img_unicorn_sleep)
                .scale(Scale.FIT)
                .crossfade(true)
                .listener(object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {}
                    // Only failures are logged, together with the URI that was tried; the other
                    // callbacks are empty.
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        log.d("onError: $finalUriString $result")
                    }
                    override fun onStart(request: ImageRequest) {}
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}

                })
                // The image view is the target: it shows the placeholder, and binding it again
                // cancels the earlier request.
                .target(binding.imageView)
                .build()
            imageLoader.enqueue(request)

            binding.btnShare.setOnClickAction(ViewHolderAction(this, currentItem, 0))
            // Unlike share and set, the favorite action is built with the application context and
            // the button itself, which onFavoriteToggled needs to anchor its balloon.
            binding.btnFavorite.setOnClickAction(BindingAction(this, applicationContext, currentItem, binding.btnFavorite))
            binding.btnSet.setOnClickAction(ViewHolderAction(this, currentItem, 1))
            // The same imageId is given to the image's click action, so the view's transition name
            // and the id passed on agree.
            binding.imageView.transitionName = imageId
            val imageView = binding.imageView
            imageView.setOnClickAction(
                BindingAction(this, currentItem, imageView, imageId, 1)
            )

            // The icon follows isFavorite as it stands at bind time, so it changes only when the
            // card is bound again.
            val iconRes = if (currentItem.isFavorite) Drawables.ic_bookmark_heart else Drawables.ic_favorite
            binding.btnFavorite.icon = AppCompatResources.getDrawable(
                binding.btnFavorite.context,
                iconRes
            )
        }
    }
}
