/*
 * Builds the navigation action from the wallpaper screen to the set-wallpaper screen. The action
 * carries a transition name as its only argument, defaulting to "wall_trans_set", and the
 * companion factory returns it typed as NavDirections.
 */
package app.wallpapers.unicorn.view.wallpaper

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res2.Ids

class WallpaperFragmentDirections {
  companion object {
    fun setWallpaperAction(transName: String = "wall_trans_set"): NavDirections = SetWallpaperAction(transName)
  }

  class SetWallpaperAction(
    private val transName: String = "wall_trans_set",
  ) : NavDirections {
    override val actionId: Int = Ids.wallpaperToSetWallpaper

    /**
     * A new Bundle is built on every read, so changing a returned Bundle never alters the action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("transName", this.transName)
        return result
      }

    /**
     * Two actions are equal when their transition names match, and hashCode uses only that same
     * field, so equal actions hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SetWallpaperAction) return false
      if (this.transName != other.transName) return false
      return true
    }

    override fun hashCode(): Int = this.transName.hashCode()

    override fun toString(): String = "WallpaperToSetWallpaper(transName=" + transName + ")"
  }
}
