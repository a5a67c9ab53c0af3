/*
 * Binds one wallpaper grid cell: bind picks a thumbnail source and loadThumbnail hands it to Coil,
 * whose result listener routes back into bindThumbnail. A cached local thumbnail is tried first,
 * with one fallback to the web url if it fails. The sleeping unicorn drawable shows for a null
 * item, while loading and after a final failure. The image click that sends the wallpaper, its
 * view and a transition name to onItemClick is attached only once a drawable has arrived.
 */
package app.wallpapers.unicorn.view.view_holders

import app.core.custom.extensions.setOnClickAction
import app.wallpapers.viewmodel.SharedViewModel
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GridItemBinding
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.material.imageview.ShapeableImageView
import logging.Logger
import app.res2.Drawables
import wallpaper.WallpaperEntity

open class ItemViewHolder(
    private val binding: GridItemBinding,
    private val onItemClick: (Boolean, WallpaperEntity, View, String) -> Unit,
    private val sharedViewModel: SharedViewModel
) : RecyclerView.ViewHolder(binding.root) {

    private val log = Logger(true, javaClass.simpleName)

    fun bind(wallpaper: WallpaperEntity?) {

        // The root click only logs. The image click that opens the wallpaper is set after a
        // thumbnail loads; until then the last wallpaper's click is cleared.
        binding.imageView.setOnClickListener(null)
        binding.root.setOnClickAction {
            log.e { "root click, wallpaper: $wallpaper" }
        }

        // A null entry gets the placeholder directly and never starts a request.
        if (wallpaper != null) {
            val cachedThumbUri = wallpaper.cachedThumbUri
            // The cached uri is preferred; isLocal true is what allows a single retry with
            // lowerResUrl if it fails.
            if (cachedThumbUri != null) {
                loadThumbnail(cachedThumbUri, wallpaper, true)
            } else {
                loadThumbnail(wallpaper.lowerResUrl, wallpaper, false)
            }
        } else {
            binding.imageView.setImageResource(Drawables.img_unicorn_sleep)
        }
    }

    /**
     * The request is enqueued asynchronously, so bind returns before the image shows and the
     * result comes back later through the listener.
     */
    fun loadThumbnail(url: String, wallpaper: WallpaperEntity, isLocal: Boolean) {

        val context = binding.root.context.applicationContext
        val imageLoader = context.imageLoader

        val callback: (Boolean, Drawable?) -> Unit = { success, drawable ->
            bindThumbnail(this, wallpaper, isLocal, success, drawable)
        }

        // The same lambda fills both callback slots, so success and failure both reach
        // bindThumbnail, which tells them apart by the success flag.
        val listener = ImageRequestResultListener(this, url, callback, callback)

        // crossfade(300) follows crossfade(true) and sets a 300 ms fade.
        val request = ImageRequest.Builder(context)
            .data(url)
            .placeholder(Drawables.img_unicorn_sleep)
            .error(Drawables.img_unicorn_sleep)
            .crossfade(true)
            .crossfade(300)
            .scale(Scale.FIT)
            .listener(listener)
            .target(binding.imageView)
            .build()

        imageLoader.enqueue(request)
    }

    companion object {

        private fun bindThumbnail(
            holder: ItemViewHolder,
            wallpaper: WallpaperEntity,
            isLocal: Boolean,
            success: Boolean,
            drawable: Drawable?
        ) {
            // A success flag with a null drawable still goes to the else branch.
            if (success && drawable != null) {
                // For example, id 42 gives "thumb_42", which is passed to onItemClick together
                // with the image view.
                val transitionName = "thumb_${wallpaper.id}"
                holder.binding.imageView.apply {
                    this.setImageDrawable(drawable)
                    setOnClickAction {
                        notifyItemClick(holder, wallpaper, this, transitionName)
                    }
                }
            } else {
                // Trace: a cached uri fails and lowerResUrl is non-empty, so the web url is tried
                // with isLocal false; if that also fails, validUrl is false and the placeholder is
                // set, so the retry cannot loop.
                val validUrl = isLocal && wallpaper.lowerResUrl.isNotEmpty()
                if (validUrl) {
                    // The cached thumbnail failed, fall back to the web url
                    holder.loadThumbnail(wallpaper.lowerResUrl, wallpaper, false)
                } else {
                    val imageView = holder.binding.imageView
                    imageView.setImageResource(Drawables.img_unicorn_sleep)
                }

            }
        }

        private fun notifyItemClick(holder: ItemViewHolder, wallpaper: WallpaperEntity, imageView: ShapeableImageView, transitionName: String) {
            holder.onItemClick(
                false,
                wallpaper,
                imageView,
                transitionName
            )
        }
    }
}
