package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.core.data.remote.cloudflare.CloudflareImageFetcher
import app.res2.Ids
import app.wallpapers.unicorn.view.activity.MainActivity
import app.wallpapers.unicorn.welcome.WelcomeActivity
import cloudflare.ImagesServer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * Starts the app under Robolectric, as the README says: the image-server stand-in with its sample
 * images, then the manifest's launcher activity through the real MyApplication. It taps Accept on
 * the privacy prompt as a user would, follows the app to the main screen, taps each tab of its bottom bar,
 * and writes a PNG of each screen to target/screens/. It is the host's part only.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val screens = File("target/screens").apply { mkdirs() }

    private fun run(seconds: Long) = repeat((seconds * 5).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }

    private fun snapshot(name: String, root: View) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(screens, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: wrote ${file.path}")
    }

    @Test
    fun start() {
        ShadowChoreographer.setPaused(true)
        val server = ImagesServer(File("stubs/cloudflare/unicorn"), 0)
        System.setProperty(CloudflareImageFetcher.BASE_URL_PROPERTY, server.listUrl())
        println("start: image server at ${server.listUrl()}")
        try {
            val launcher = RuntimeEnvironment.getApplication().packageManager
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
            println("start: launching ${launcher.component?.className} in ${RuntimeEnvironment.getApplication().javaClass.name}")
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launcher).setup().get()
            run(3)
            snapshot("1-welcome", welcome.window.decorView)
            welcome.binding.privacyBinding.btnAccept.performClick()
            println("start: tapped Accept")
            run(15)
            snapshot("2-welcome-loading", welcome.window.decorView)
            val next: Intent = shadowOf(welcome).nextStartedActivity ?: error("the welcome screen opened nothing")
            println("start: the welcome screen opened ${next.component?.className}")
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            run(10)
            snapshot("3-main", main.window.decorView)
            val tabs = listOf("favorites" to Ids.favoritesFragment, "my-gallery" to Ids.myGalleryFragment,
                "settings" to Ids.settingsFragment, "home" to Ids.homeFragment)
            tabs.forEachIndexed { i, (name, id) ->
                main.binding.bottomNavigationView.selectedItemId = id
                println("start: tapped the $name tab")
                run(3)
                snapshot("${4 + i}-$name", main.window.decorView)
            }
        } finally {
            server.stop()
        }
    }
}
