/*
 * Holds the three navigation arguments for the wallpaper screen and rebuilds them from a Bundle,
 * using each default when its key is absent; equality, hashing and text form all cover the same
 * three fields.
 */
package app.wallpapers.unicorn.view.wallpaper

import android.os.Bundle
import androidx.navigation.NavArgs

class WallpaperFragmentArgs(
  val transName: String = "wall_trans_wall",
  val fromFavorites: Boolean = false,
  val fromHeader: Boolean = false
) : NavArgs {
  override fun hashCode(): Int {
    // Folds the fields in declaration order with the multiplier 31, so equal arguments always give
    // equal hashes.
    var result = transName.hashCode()
    result = 31 * result + fromFavorites.hashCode()
    result = 31 * result + fromHeader.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WallpaperFragmentArgs) return false

    if (transName != other.transName) return false
    if (fromFavorites != other.fromFavorites) return false
    if (fromHeader != other.fromHeader) return false

    return true
  }

  override fun toString(): String {
    return "WallpaperFragmentArgs(transName=" + transName + ", fromFavorites=" + fromFavorites + ", fromHeader=" +
        fromHeader + ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WallpaperFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = WallpaperFragmentArgs::class.java.classLoader
      val transName : String?
      if (bundle.containsKey("transName")) {
        transName = bundle.getString("transName")
        // A key present with a null value throws rather than falling back to the default string.
        if (transName == null) {
          throw IllegalArgumentException("Argument \"transName\" is marked as non-null but was passed a null value.")
        }
      } else {
        transName = "wall_trans_wall"
      }
      val fromFavorites : Boolean
      // A missing key yields false, the same as the constructor default.
      if (bundle.containsKey("fromFavorites")) {
        fromFavorites = bundle.getBoolean("fromFavorites")
      } else {
        fromFavorites = false
      }
      val fromHeader : Boolean
      if (bundle.containsKey("fromHeader")) {
        fromHeader = bundle.getBoolean("fromHeader")
      } else {
        fromHeader = false
      }
      return WallpaperFragmentArgs(transName, fromFavorites, fromHeader)
    }
  }
}
