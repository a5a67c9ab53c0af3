/*
 * Accepts only files whose extension is exactly png, case included.
 */
package app.wallpapers.viewmodel.cache

import java.io.File
import java.io.FileFilter

class PngFileFilter: FileFilter {
    override fun accept(file: File?): Boolean {
        return file!!.extension == "png"
    }
}
