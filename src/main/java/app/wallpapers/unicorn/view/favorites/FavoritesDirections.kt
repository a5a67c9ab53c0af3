/*
 * Builds navigation directions to the wallpaper screen. The transition name and two origin flags
 * are packed into the argument bundle under fixed keys.
 */
package app.wallpapers.unicorn.view.favorites

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.res2.Ids

class FavoritesDirections private constructor() {
    data class FavoritesToWallpaper(
        val transName: String = "wall_trans_wall",
        val fromFavorites: Boolean = false,
        val fromHeader: Boolean = false
    ) : NavDirections {

        override val actionId: Int = Ids.favoritesToWallpaper

        /**
         * Because this is a getter, each read builds a new Bundle from the current property
         * values.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "transName" to transName,
                "fromFavorites" to fromFavorites,
                "fromHeader" to fromHeader
            )
    }

    companion object {
        /**
         * Unlike the data class, transName has no default here, so every caller must supply it.
         */
        fun navigateToWallpaper(
            transName: String,
            fromFavorites: Boolean = false,
            fromHeader: Boolean = false,
        ): NavDirections = FavoritesToWallpaper(transName, fromFavorites, fromHeader)
    }
}
