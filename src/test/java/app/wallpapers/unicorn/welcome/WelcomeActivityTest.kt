/*
 * Drives the welcome screen under Robolectric with native graphics, checking what each answer to
 * the privacy prompt leads to and that a later start skips the prompt. Each test launches
 * WelcomeActivity itself, with the rule's local image server set as the app's image source.
 * Choreographer is paused, so the clock moves only when idleUntil or idleFor advance the main
 * looper. Accept is expected to store the privacy flags, fill the wallpaper database and open
 * MainActivity, while Deny asks through a dialog first.
 */
package app.wallpapers.unicorn.welcome

import org.junit.Rule
import testing.ImageServerRule
import testing.appPrefs
import testing.idleUntil
import testing.startFromWelcome
import android.content.Context
import android.os.Looper
import android.view.View
import app.MyApplication
import app.core.data.remote.cloudflare.CloudflareImageFetcher
import app.di.factories.WallpaperDatabaseFactory
import app.prefs.SharedPrefsHandler
import app.wallpapers.unicorn.view.activity.MainActivity
import cloudflare.ImagesServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import android.app.AlertDialog as PlatformAlertDialog
import androidx.appcompat.app.AlertDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WelcomeActivityTest {
    /**
     * The annotation targets the getter because JUnit reads rules from public members, and the
     * backing field of a Kotlin property is private.
     */
    @get:Rule
    val imageServer = ImageServerRule()

    @Before
    fun pauseFrames() {
        // Frames come only as the clock moves, so endless animations (the prompt's balloon) let idle() end.
        ShadowChoreographer.setPaused(true)
    }



    /**
     * setup() takes the activity through create, start, resume and visible in one call.
     */
    private fun launch() = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    @Test
    fun theAppComponentInjectsTheApplicationAndTheLauncher() {
        val activity = launch()
        val app = activity.application as MyApplication
        assertNotNull(app.workerFactory)
        assertNotNull(activity.consentManager)
        assertNotNull(activity.networkObserver)
    }

    @Test
    fun acceptStoresThePrivacyFlagsAndOpensMainWithTheWallpapersStored() {
        // This file is written before launch and checked at the end, so accepting is expected to
        // clear leftover files from filesDir.
        val stale = File(RuntimeEnvironment.getApplication().filesDir, "stale.png").apply { writeText("x") }
        val activity = launch()
        val binding = activity.binding
        // The prompt appears asynchronously, so the looper is stepped in 200 ms slices until it
        // shows, giving up after 30 seconds.
        idleUntil { binding.privacyContainer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.privacyContainer.visibility)

        binding.privacyBinding.btnAccept.performClick()
        // This is checked before any idling, so the switch to the loading view happens inside the
        // click itself.
        assertEquals(View.VISIBLE, binding.loadingContainer.visibility)
        assertTrue(appPrefs().getBoolean(SharedPrefsHandler.PRIVACY_POLICY_STRING, false))
        assertEquals(SharedPrefsHandler.PREFS_IAB_STRING_VALUE, appPrefs().getString(SharedPrefsHandler.PREFS_IAB_STRING, null))
        assertEquals(SharedPrefsHandler.PREFS_GAD_INT_VALUE, appPrefs().getInt(SharedPrefsHandler.PREFS_GAD_STRING, 0))

        // Finishing marks the handoff, and only after it is the intent to Main available from
        // nextStartedActivity.
        idleUntil { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val dao = WallpaperDatabaseFactory.provideWallpaperDatabase(activity).getWallpaperDao()
        // first() takes one emission, so runBlocking returns instead of collecting the flow
        // forever.
        assertEquals(18, runBlocking { dao.rawEntitiesBySeed(1).first() }.size)
        assertFalse(stale.exists())
    }

    @Test
    fun denyAsksToLeaveAndOnlyYesLeaves() {
        val activity = launch()
        idleUntil { activity.binding.privacyContainer.visibility == View.VISIBLE }
        activity.binding.privacyBinding.btnDeny.performClick()
        // The cast fails if the activity shows a platform dialog instead of the appcompat one.
        val no = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(no.isShowing)
        no.getButton(PlatformAlertDialog.BUTTON_NEGATIVE).performClick()
        // One second of clock lets the dismissal run before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(no.isShowing)
        assertFalse(activity.isFinishing)
        // The default here is true, so this passes only if Deny explicitly stored false.
        assertFalse(appPrefs().getBoolean(SharedPrefsHandler.PRIVACY_POLICY_STRING, true))

        // The second Deny builds a new dialog, which becomes the latest one.
        activity.binding.privacyBinding.btnDeny.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(PlatformAlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSecondStartSkipsThePrompt() {
        // commit() writes synchronously, so the flag is already stored when the activity reads it
        // at launch.
        appPrefs().edit().putBoolean(SharedPrefsHandler.PRIVACY_POLICY_STRING, true).commit()
        val activity = launch()
        idleUntil { activity.binding.loadingContainer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.loadingContainer.visibility)
        assertEquals(View.GONE, activity.binding.privacyContainer.visibility)
    }
}
