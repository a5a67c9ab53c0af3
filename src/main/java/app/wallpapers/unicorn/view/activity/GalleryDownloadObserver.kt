package app.wallpapers.unicorn.view.activity

import android.view.View
import app.core.data.remote.cloudflare.CloudflareLambda
import androidx.core.content.ContextCompat
import com.skydoves.balloon.BalloonCenterAlign
import kotlinx.coroutines.delay
import alr.wallpapers.unicorn.R
import ui.createBalloon

/**
 * Shows a balloon hint pointing to the gallery nav item after a download
 */
class GalleryDownloadObserver(
    private val activity: BaseMainActivity,
) {
    suspend operator fun invoke(downloaded: Boolean) {
        // Nothing is shown unless a download actually happened.
        if (!downloaded) return

        // short delay before showing the balloon
        delay(400L)

        // Dismissing the balloon clears the tip, so the next download shows it again.
        val balloon = activity.createBalloon(onClick = CloudflareLambda(1)) {
            setArrowSize(ArrowsConstants.ZERO)
            setLayout(R.layout.layout_directional_balloon)
            setTextColor(ContextCompat.getColor(activity, R.color.light_200))
            setText(activity.getString(R.string.gallery_hint))
        }

        // If the gallery nav item is absent, the method returns and the balloon is never shown.
        val anchorView = activity.binding.bottomNavigationView.findViewById<View>(
                R.id.myGalleryFragment
            ) ?: return

        balloon.showAtCenter(anchorView, centerAlign = BalloonCenterAlign.TOP)

    }
}
