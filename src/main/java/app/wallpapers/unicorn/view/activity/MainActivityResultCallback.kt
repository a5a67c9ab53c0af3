/*
 * Dispatches one untyped callback by caseIndex: 0 records an intent origin and may open the
 * wallpaper screen, 1 only logs the origin, and any other index passes a NavController to
 * setupNavController.
 */
package app.wallpapers.unicorn.view.activity

import androidx.navigation.NavController
import app.res2.Ids
import app.ui.state.WallpaperOrigin

class MainActivityResultCallback(private val activity: BaseMainActivity, private val caseIndex: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when(caseIndex) {
        0 -> {
            with(activity as MainActivity) {
                log.d("callbackIntent: $p1")
                sharedViewModel.setIntentState(p1 as WallpaperOrigin)

                // Only notification origins navigate, and the image id reaches the wallpaper view
                // model before the navigation call.
                if(p1 is WallpaperOrigin.IsFromNotification) {
                    wallpaperViewModel.onNotificationClick(p1.imageId)
                    navController.navigate(
                        Ids.wallpaperFragment
                    )
                }
            }


        }
        1 -> (activity as MainActivity).log.d("callbackIntent: ${p1 as WallpaperOrigin}")
        else -> (activity as BaseMainActivity).setupNavController(p1 as NavController)
    }

}
