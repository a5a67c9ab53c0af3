/*
 * Shares a wallpaper image by loading it through the app's Coil loader, writing it as a PNG into
 * the cache directory and sending a content uri to the system chooser. shareImage runs the load
 * and the file write on Dispatchers.IO. It reports through loadingCallback: true once the chooser
 * has been started, false when no bitmap or no file was obtained.
 */
package app.wallpapers.unicorn.view.wallpaper

import app.wallpapers.viewmodel.handlers.StatsHandler
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.FileProvider
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareUtil(
    private val context: Context,
    private val loadingCallback: (Boolean) -> Unit
) {
    private val log = Logger(true, ShareUtil::class.java.simpleName)

    /**
     * logImageShare runs in StatsHandler's scope before any loading, so it is called whether or
     * not the share succeeds.
     */
    suspend fun shareImage(imageUrl: String): Unit = StatsHandler.run {

        logImageShare()

        // Only a successful result whose drawable is a BitmapDrawable yields a bitmap; an error
        // result or any other drawable type gives null.
        val bitmap = withContext(Dispatchers.IO) {
            val loader = context.imageLoader  // Returns the app's ImageLoader instance
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .build()
            val result = loader.execute(request)
            if (result is SuccessResult) {
                (result.drawable as? BitmapDrawable)?.bitmap
            } else null
        }

        if (bitmap != null) {

            val file = withContext(Dispatchers.IO) {
                saveImageToCache(bitmap)
            }

            if (file != null) {
                // getUriForFile needs a FileProvider registered under this authority whose
                // configured paths include the file; otherwise it throws IllegalArgumentException.
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file
                )

                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "image/png"
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(Intent.createChooser(shareIntent, "Share Image"))

                loadingCallback(true)

                log.e { "123share click, file: $file" }
            } else {
                loadingCallback(false)
                log.e { "123share click, file is null" }
            }

        } else {
            loadingCallback(false)
            log.e { "123share click, bitmap is null" }
        }
    }

    private fun saveImageToCache(bitmap: Bitmap): File? {
        return try {
            // The timestamp gives each share its own file under cache/images. The quality value
            // 100 has no effect for PNG, which is lossless. Only IOException is turned into a null
            // result.
            val filename = "shared_image_${System.currentTimeMillis()}.png"
            val imagesDir = File(context.cacheDir, "images").apply { mkdirs() }
            val outFile = File(imagesDir, filename)
            FileOutputStream(outFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            outFile
        } catch (e: IOException) {
            null
        }
    }
}
