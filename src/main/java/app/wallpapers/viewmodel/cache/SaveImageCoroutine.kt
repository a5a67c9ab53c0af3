/*
 * Writes a BitmapDrawable's bitmap to a new, randomly named file in the app's files directory and
 * returns that file's absolute path.
 */
package app.wallpapers.viewmodel.cache

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

@JvmInline
value class SaveImageCoroutine(private val drawable: Drawable) {

    fun Drawable.saveToInternalCache(cacheUtil: CacheUtil): String {
        // The cast throws ClassCastException when the drawable is not a BitmapDrawable.
        val bitmap = (this as BitmapDrawable).bitmap
        val file = File(cacheUtil.context.filesDir, "${UUID.randomUUID()}.png")
            FileOutputStream(file).use { out ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 70, out)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
                }
            }
        return file.absolutePath

    }

}
