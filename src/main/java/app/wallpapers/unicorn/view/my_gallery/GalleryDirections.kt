/*
 * Builds the navigation request that moves from the gallery to the set-wallpaper screen, carrying
 * a transition name as its argument. The companion factory wraps that name in an Action, whose
 * equality and hash depend only on the name.
 */
package app.wallpapers.unicorn.view.my_gallery

import alr.wallpapers.unicorn.R
import android.os.Bundle
import androidx.navigation.NavDirections

class GalleryDirections {

    companion object {
        fun myGalleryToSetWallpaper(transName: String = "wall_trans_set"): NavDirections = Action(transName)
    }

    // Navigation action from the gallery to the set-wallpaper screen.
    class Action(private val transName: String = "wall_trans_set"): NavDirections {
        override val actionId = R.id.myGalleryToSetWallpaper
        /**
         * A new Bundle is built on every read, holding the name under the key transName.
         */
        override val arguments get() = Bundle().apply {
            putString("transName", transName)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Action) {
                return false
            }
            return transName == other.transName
        }

        override fun hashCode() = transName.hashCode()

        override fun toString() = "MyGalleryToSetWallpaper(transName=$transName)"
    }
}
