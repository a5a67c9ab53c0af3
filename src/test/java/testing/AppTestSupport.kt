package testing

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import app.core.data.remote.cloudflare.CloudflareImageFetcher
import app.prefs.SharedPrefsHandler
import app.res2.Ids
import app.wallpapers.unicorn.view.activity.MainActivity
import app.wallpapers.unicorn.welcome.WelcomeActivity
import cloudflare.ImagesServer
import java.io.File
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/**
 * The image-server stand-in with the sample images, and the app pointed at it, for one test.
 * FileProvider keeps its roots in a static cache: the last test's data folder is forgotten too.
 */
class ImageServerRule : ExternalResource() {
    lateinit var server: ImagesServer

    override fun before() {
        server = ImagesServer(File("stubs/cloudflare/unicorn"), 0)
        System.setProperty(CloudflareImageFetcher.BASE_URL_PROPERTY, server.listUrl())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    override fun after() {
        server.stop()
        System.clearProperty(CloudflareImageFetcher.BASE_URL_PROPERTY)
    }
}

/** Runs the main looper, 200 ms of clock a step, until [done] holds or [seconds] have passed. */
fun idleUntil(seconds: Int = 30, done: () -> Boolean) {
    // 30 s gives 150 steps. done() is checked before each step, and a timeout returns quietly, so
    // callers must check the outcome themselves.
    repeat(seconds * 5) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }
}

/** The device has no network: every network callback registered so far hears that it is lost. */
fun loseNetwork() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
}

/** Waits for the app to start a chooser (a share), passing over other started activities; null if none came. */
fun nextChooser(seconds: Int = 15): Intent? {
    var started: Intent? = null
    idleUntil(seconds) {
        // nextStartedActivity removes what it returns, so skipped non-chooser intents are gone for
        // later callers.
        var next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        while (next != null && next.action != Intent.ACTION_CHOOSER) next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The lambda's last value stops idleUntil once a chooser is found.
        started = next; started != null
    }
    return started
}

fun appPrefs() = RuntimeEnvironment.getApplication().getSharedPreferences("_813_wall_unicorn_prefs", Context.MODE_PRIVATE)

/** The app's real start: Welcome (privacy already accepted) stores the server's list, then Main. */
fun startFromWelcome(): MainActivity {
    // commit() writes synchronously, so the flag is stored before Welcome is built.
    appPrefs().edit().putBoolean(SharedPrefsHandler.PRIVACY_POLICY_STRING, true).commit()
    val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    idleUntil { welcome.isFinishing }
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
}

/**
 * The cast fails if the container holds anything but a NavHostFragment.
 */
fun navHost(activity: MainActivity) =
    activity.supportFragmentManager.findFragmentById(Ids.fragmentContainerView) as NavHostFragment

/** The screen the navigation host shows now. */
fun current(activity: MainActivity) = navHost(activity).childFragmentManager.primaryNavigationFragment!!
