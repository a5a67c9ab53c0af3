/*
 * Fills a horizontal strip with one rounded thumbnail per non-ad wallpaper and, on the first bind
 * only, slowly auto-scrolls that strip. Each thumbnail is requested through Coil from the cached
 * thumbnail URI or the low-resolution URL. onThumbnailLoaded takes the outcome: a drawable is
 * shown and made clickable, a failed cached URI gets one retry with thumbUrl, and anything else
 * shows a placeholder. The scrollAnimator field is the only state kept between calls.
 * startScrollAnimation fills it and stopScrollOnTouch cancels and clears it, so a touch stops a
 * scroll that is still running.
 */
package app.wallpapers.unicorn.view.view_holders

import app.wallpapers.unicorn.view.adapters.HomeAdapter
import app.wallpapers.viewmodel.SharedViewModel
import app.motion.AnimationInterpolators
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.res2.Dimens
import app.res2.Drawables
import app.ui.binding.HomeHeaderBinding
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import wallpaper.WallpaperEntity

open class HeaderViewHolder(
    private val binding: HomeHeaderBinding,
    private val onItemClick: (Boolean, WallpaperEntity, View, String) -> Unit,
    private val sharedViewModel: SharedViewModel
) : RecyclerView.ViewHolder(binding.root) {

    private val log = Logger(true, this::class.java.simpleName)
    /**
     * Holding the running animator is what lets a later touch reach it; null means nothing to
     * cancel.
     */
    private var scrollAnimator: ObjectAnimator? = null

    fun startScrollAnimation(scrollView: HorizontalScrollView, holder: HomeAdapter.HomeHeaderHolder) {
        // The scroll range is the content width minus the visible width. For example, a 1200 px
        // row in a 400 px view animates scrollX from 0 to 800.
        val maxScroll = scrollView.getChildAt(0).width - scrollView.width
        val scrollAnimator = ObjectAnimator.ofInt(scrollView, "scrollX", 0, maxScroll).apply {
            duration = AnimationInterpolators.CAROUSEL_DAILY_DURATION
            interpolator = LinearInterpolator()
        }
        // The local animator hides the field. After starting, it is stored on the holder that was
        // passed in, which is the one stopScrollOnTouch cancels.
        scrollAnimator.start()

        // Ensure the ViewHolder is of the correct type
        val headerViewHolder = holder as HeaderViewHolder

        // Store the animator in the ViewHolder
        headerViewHolder.scrollAnimator = scrollAnimator
    }

    // Handle the thumbnail load result and set up the click on the image
    fun onThumbnailLoaded(
        headerImg: ShapeableImageView,
        item: WallpaperEntity,
        hasRemoteUrl: Boolean,
        success: Boolean,
        drawable: Drawable?
    ) {

        // A click listener is attached only after a successful load. Its transition name is built
        // from the id, so id 42 gives thumb_42.
        if (success && drawable != null) {
            // Success Callback
            val transitionName = "thumb_${item.id}"
            headerImg.setImageDrawable(drawable)
            headerImg.setOnClickListener(
                ImageClickListener(this, item, headerImg, transitionName)
            )
        } else if (hasRemoteUrl) {
            log.d("onThumbnailLoaded: retrying with thumbUrl")
            // Passing hasRemoteUrl = false makes this the last attempt. A cached URI that fails is
            // retried with thumbUrl, and if that also fails, the placeholder branch runs.
            loadThumbnail(
                thumbnailUrl = item.thumbUrl,
                item = item,
                hasRemoteUrl = false,
                headerImg = headerImg
            )
        } else {
            log.d("onThumbnailLoaded: using placeholder")
            // Reached when lowerResUrl was used first, or when the thumbUrl retry failed.
            headerImg.setImageResource(Drawables.img_unicorn_sleep)
        }
    }

    fun notifyItemClicked(item: WallpaperEntity, view: ShapeableImageView, transitionName: String, ) {
        // The first argument is always true, and it is followed by the item, the clicked view and
        // its transition name.
        onItemClick(
            true,
            item,
            view,
            transitionName
        )
    }

    fun stopScrollOnTouch(holder: HomeAdapter.HomeHeaderHolder, event: MotionEvent) {
        // Only down and move events stop the scroll. Nulling the field afterwards makes later
        // touches do nothing.
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // Ensure the ViewHolder is of the correct type
            val headerViewHolder = holder as HeaderViewHolder

            // Access the scrollAnimator property
            headerViewHolder.scrollAnimator?.cancel()
            headerViewHolder.scrollAnimator = null
        }
    }

    fun bindNewImages(items: List<WallpaperEntity>?) {
        // A null or empty list leaves any thumbnails from an earlier bind in place.
        if (!items.isNullOrEmpty()) {
            val imgContainer = binding.newImagesContainer
            // Clearing first keeps a rebind from stacking a second set of thumbnails.
            imgContainer.removeAllViews()

            items.filterNot { it.isAds }.forEach { item ->
                val context = binding.root.context

                val headerImg = ShapeableImageView(context)
                val hasRemoteUrl: Boolean
                val remoteUrl = item.cachedThumbUri ?: item.lowerResUrl // Prefer the cached thumbnail, else the low resolution url
                hasRemoteUrl = item.cachedThumbUri != null // Set hasRemoteUrl based on the presence of cachedThumbUri

                // 180 by 280 dp is converted with system density and rounded by adding 0.5. At
                // density 2.75 that gives 495 by 770 px.
                val layoutParams = LinearLayout.LayoutParams(
                    (180f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    (280f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                ).apply {
                    marginEnd = context.resources.getDimensionPixelSize(Dimens.spacing_normal)
                }
                headerImg.layoutParams = layoutParams
                headerImg.scaleType = ImageView.ScaleType.CENTER_CROP
                // This float corner size is in pixels, not dp.
                headerImg.shapeAppearanceModel = ShapeAppearanceModel()
                    .withCornerSize(24f)
                // This drawable stays until a load result replaces it.
                headerImg.setImageResource(Drawables.placeholder_header)
                loadThumbnail(
                    thumbnailUrl = remoteUrl,
                    item = item,
                    hasRemoteUrl = hasRemoteUrl,
                    headerImg = headerImg
                )
                imgContainer.addView(headerImg)
            }

            // Animate the scroll if it's the first time the header scroll view has been initiated
            if (!sharedViewModel.isCarouselAnimationDone()) {
                val holder = this as HomeAdapter.HomeHeaderHolder
                // Returning false lets the scroll view still handle the touch after the animation
                // is stopped.
                binding.scrollView.setOnTouchListener { _, event ->
                    stopScrollOnTouch(holder, event)
                    false
                }
                // The scroll starts one second later, but the flag is set now. A rebind within
                // that second therefore does not schedule a second animation.
                binding.scrollView.postDelayed({ startScrollAnimation(binding.scrollView, holder) }, 1000)
                // Mark the animation as done
                sharedViewModel.markCarouselAnimationDone()
            }
        } else {
            log.d("bindNewImages: no items to bind")
        }
    }

    // Load image thumbnail with error handling and fallback
    private fun loadThumbnail(
        thumbnailUrl: String?,
        item: WallpaperEntity,
        hasRemoteUrl: Boolean,
        headerImg: ShapeableImageView
    ) {
        val context = binding.root.context
        val imageLoader = Coil.imageLoader(context)
        val imageLoadCallback = ImageLoadCallback(this, headerImg, item, hasRemoteUrl)
        // No target is set, so the request puts nothing on headerImg itself. The picture appears
        // only where onThumbnailLoaded calls setImageDrawable. The second crossfade call sets its
        // length to 300 ms.
        val request = ImageRequest.Builder(context)
            .error(Drawables.img_unicorn_sleep)
            .data(thumbnailUrl)
            .placeholder(Drawables.img_unicorn_sleep)
            .scale(Scale.FIT)
            .crossfade(true)
            .crossfade(300)
            .listener(
                ImageLoadResultListener(this, thumbnailUrl, imageLoadCallback, imageLoadCallback)
            )
            .build()

        // The load runs asynchronously, so the view is added to the row before any result arrives.
        imageLoader.enqueue(request)
    }
}
