package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.core.data.remote.cloudflare.CloudflareImageFetcher
import app.AppComponentImpl
import app.MyApplication
import app.res2.Ids
import app.wallpapers.unicorn.view.activity.MainActivity
import app.wallpapers.unicorn.view.home.HomeFragment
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
import testing.current
import testing.loseNetwork

/**
 * Starts the app under Robolectric, as the README says: the image-server stand-in with its sample
 * images, then the manifest's launcher activity through the real MyApplication. It taps Accept on
 * the privacy prompt as a user would, follows the app to the main screen, taps each tab of its bottom bar,
 * scrolls Home to its ad slot, and writes a PNG of each screen to target/screens/. A second start has
 * no network, and opens the memory game from Home's offline message. It is the host's part only.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * Relative to the working directory; made up front so each snapshot can write its file.
     */
    private val screens = File("target/screens").apply { mkdirs() }

    /**
     * One step moves the looper clock 200 ms, so run(3) is 15 steps and 3 s of clock; the 20 ms
     * sleep gives other threads, such as the image server's, time to answer.
     */
    private fun run(seconds: Long) = repeat((seconds * 5).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }

    private fun snapshot(name: String, root: View) {
        // createBitmap throws on a zero width or height, which a view has before its first layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(screens, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: wrote ${file.path}")
    }

    @Test
    fun start() {
        // With the choreographer paused, frames come only as the looper clock moves, so run()
        // drives drawing along with everything else.
        ShadowChoreographer.setPaused(true)
        // Port 0 lets the system pick a free port; listUrl() reports the one chosen.
        val server = ImagesServer(File("stubs/cloudflare/unicorn"), 0)
        // Set before any activity starts, so the app's fetcher reads this server's address.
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
            // Robolectric only records the started intent, and nextStartedActivity takes it off
            // the queue, so the test builds Main from it.
            val next: Intent = shadowOf(welcome).nextStartedActivity ?: error("the welcome screen opened nothing")
            println("start: the welcome screen opened ${next.component?.className}")
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            run(10)
            snapshot("3-main", main.window.decorView)
            // Home comes last, so the cast to HomeFragment below holds.
            val tabs = listOf("favorites" to Ids.favoritesFragment, "my-gallery" to Ids.myGalleryFragment,
                "settings" to Ids.settingsFragment, "home" to Ids.homeFragment)
            tabs.forEachIndexed { i, (name, id) ->
                main.binding.bottomNavigationView.selectedItemId = id
                println("start: tapped the $name tab")
                run(3)
                snapshot("${4 + i}-$name", main.window.decorView)
            }
            val grid = (current(main) as HomeFragment).binding.recyclerView
            // first() throws if no row has this view type.
            val slot = (0 until grid.adapter!!.itemCount).first { grid.adapter!!.getItemViewType(it) == 2 }
            grid.scrollToPosition(slot)
            println("start: scrolled Home to its ad slot at row $slot")
            run(2)
            snapshot("8-home-ad-slot", main.window.decorView)
        } finally {
            // In finally, so a failed step still frees the port and leaves no stale address for
            // later tests.
            server.stop()
            System.clearProperty(CloudflareImageFetcher.BASE_URL_PROPERTY)
        }
    }

    /** A first start with no network: Home shows the offline message, whose button opens the memory game. */
    @Test
    fun offlineFirstStart() {
        ShadowChoreographer.setPaused(true)
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The app's one network observer is made first, so that it is there to hear the loss.
        (app.generatedComponent() as AppComponentImpl).provideNetworkStateObserverProvider.get()
        loseNetwork()
        println("start: offline, launching ${launcher.component?.className}")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launcher).setup().get()
        run(3)
        welcome.binding.privacyBinding.btnAccept.performClick()
        println("start: tapped Accept")
        run(15)
        val next: Intent = shadowOf(welcome).nextStartedActivity ?: error("the welcome screen opened nothing")
        println("start: the welcome screen opened ${next.component?.className}")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        run(3)
        snapshot("9-offline-home", main.window.decorView)
        (current(main) as HomeFragment).binding.offlineBtnPlayGame.performClick()
        println("start: tapped the offline message's game button")
        run(2)
        snapshot("10-memory-game", main.window.decorView)
    }
}
