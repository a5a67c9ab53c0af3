/*
 * Downloads wallpaper thumbnails with Coil, turning its callback-based request into a suspending
 * call, then writes each drawable to internal storage and returns the saved path. processImages
 * does this for each image in list order, emitting Started and then one Success or Error per
 * entry, so a failed image does not stop the rest. The two report methods count outcomes and hand
 * the numbers to callbacks. One counts entities that already carry a cached thumbnail URI, and the
 * other counts png files in the app's files directory.
 */
package app.wallpapers.viewmodel.cache

import android.content.Context
import android.graphics.drawable.Drawable
import logging.Logger
import app.ui.state.DownloadState
import app.wallpapers.unicorn.view.view_holders.DrawableResultCallback
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import wallpaper.WallpaperEntity

class CacheUtil(internal val context: Context, private val ioDispatcher: CoroutineDispatcher) {
    private val log = Logger(false, CacheUtil::class.java.simpleName)
    /**
     * Returns the path from saveDrawable; any load or save failure is logged and rethrown to the
     * caller.
     */
    suspend fun downloadImage(imageUrl: String): String {
        return try {
            log.i()
            val drawable = withContext(ioDispatcher) {
                suspendCancellableCoroutine { continuation ->
                    log.i()
                    val request = ImageRequest.Builder(context)
                        .data(imageUrl)
                        .allowHardware(false)
                        .listener(object : ImageRequest.Listener {
                            override fun onCancel(request: ImageRequest) {
                                // no logging for now
                            }

                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                log.i(result.throwable.localizedMessage)
                                // Makes the suspended call throw this error, which the catch below
                                // logs and rethrows.
                                continuation.resumeWithException(result.throwable)
                            }

                            override fun onStart(request: ImageRequest) {
                            }

                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                log.i()
                                // The lambda runs only if the waiting coroutine is cancelled
                                // before this drawable reaches it.
                                continuation.resume(result.drawable) {throwable: Throwable ->
                                    log.i(throwable.localizedMessage) { "download failed" }
                                    continuation.cancel(throwable)
                                }
                            }

                        })
                        .build().also {
                            // enqueue returns at once; the listener above completes the wait.
                            Coil.imageLoader(context).enqueue(it)
                        }
                }
            }
            log.i()
            log.i()
            val path = saveDrawable(drawable)
            log.i()
            return path
        } catch (e: Exception) {
            log.i(e.localizedMessage) { "downloading failed" }
            throw e
        }
    }

    fun reportCounts(list: List<WallpaperEntity>, callback: DrawableResultCallback) {
        log.i("list size: ${list.size}")
        // For example, 10 entities of which 7 have a cached URI report 7 successes and 3 failures.
        val countSuccess = list.count {
            it.cachedThumbUri != null
        }
        val countFailure = list.size - countSuccess
        log.i()
        callback.invoke(countSuccess, countFailure)
    }

    fun reportCacheState(update: CacheUpdateFunction) {
        log.i()
        val pngFiles = context.filesDir.listFiles(PngFileFilter())
        // listFiles gives null when the directory cannot be listed; that case counts as an empty
        // cache with zero files.
        val isFileCacheEmpty = pngFiles == null || pngFiles.isEmpty()

        val count = pngFiles?.size ?: 0
        log.i()
        update.invoke(isFileCacheEmpty, count)
    }
    /**
     * A cold flow: nothing downloads until it is collected, and images are fetched one after
     * another on ioDispatcher because of flowOn.
     */
    fun processImages(images: List<WallpaperEntity>): Flow<DownloadState> = flow {
        emit(DownloadState.Started)
        log.i("list size: ${images.size}")
        for (image in images) {
            try {
                log.i(image.lowerResUrl)
                val path = downloadImage(image.lowerResUrl)
                log.i(image.imageId)
                emit(DownloadState.Success(imageId = image.imageId, localUri = path))
            } catch (e: Exception) {
                log.i(e.localizedMessage) { "image failed to save" }
                // localizedMessage may be null, so a fixed text is used instead.
                emit(DownloadState.Error(imageId = image.imageId, errorMessage = e.localizedMessage ?: "Unknown error"))
            }
        }
    }.flowOn(ioDispatcher)

    suspend fun saveDrawable(drawable: Drawable): String = withContext(ioDispatcher) {
        log.i()
        // The with block makes a new SaveImageCoroutine the receiver for the save call, which
        // receives this CacheUtil and returns the path string.
        return@withContext with(SaveImageCoroutine(drawable)) { drawable.saveToInternalCache(this@CacheUtil) }
    }
}
