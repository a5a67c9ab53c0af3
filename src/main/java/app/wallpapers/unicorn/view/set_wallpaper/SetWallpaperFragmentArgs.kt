/*
 * Holds the navigation argument transName and rebuilds it from a Bundle. When the key is absent,
 * it falls back to the default value.
 */
package app.wallpapers.unicorn.view.set_wallpaper

import android.os.Bundle
import androidx.navigation.NavArgs

data class SetWallpaperFragmentArgs(
    val transName: String = "wall_trans_set"
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetWallpaperFragmentArgs {
            bundle.classLoader = SetWallpaperFragmentArgs::class.java.classLoader
            val __transName : String
            // A missing key gives "wall_trans_set", but a key that is present with a null value
            // throws IllegalArgumentException instead of using the default.
            if ( !bundle.containsKey("transName")) {
                __transName = "wall_trans_set"
            } else {
                __transName = bundle.getString("transName") ?: throw IllegalArgumentException("Argument \"transName\" is marked as non-null but was passed a null value.")
            }
            return SetWallpaperFragmentArgs(__transName)
        }
    }
}
