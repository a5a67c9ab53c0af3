/*
 * Builds the navigation action from home to the wallpaper screen; the navigation library reads its
 * values from the Bundle that the arguments getter builds.
 */
package app.wallpapers.unicorn.view.home

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res2.Ids

class HomeFragmentDirections private constructor() {

    data class HomeToWallpaper(
        private val transName: String = "wall_trans_wall",
        private val fromHeader: Boolean = false
    ) : NavDirections {
        override val actionId: Int = Ids.homeToWallpaper
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("transName", transName)
                bundle.putBoolean("fromFavorites", fromFavorites)
                bundle.putBoolean("fromHeader", fromHeader)
                return bundle
            }

        /**
         * This is not a constructor parameter, so it is always false and the generated equals
         * ignores it. The bundle therefore always carries fromFavorites=false.
         */
        private val fromFavorites: Boolean = false

        override fun hashCode(): Int {
            var result = transName.hashCode()
            result = 31 * result + fromFavorites.hashCode()
            result = 31 * result + fromHeader.hashCode()
            return result
        }

        override fun toString(): String =
            "HomeToWallpaper(transName=$transName, fromFavorites=$fromFavorites, fromHeader=$fromHeader)"
    }
}
