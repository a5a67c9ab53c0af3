/*
 * Robolectric tests of the daily wallpaper alert. They cover the worker's notification, scheduling
 * after boot and from MainActivity, the random pick, and the notification's intent reaching the
 * wallpaper screen. Each test works against the test application's database, WorkManager and
 * notification shadow. The @Before method clears WorkManager's statics first, so work enqueued in
 * one test does not appear in the next. The notification test serves an image from a temporary
 * folder through a local images server. Tests that expect scheduling grant the notification
 * permission before launching MainActivity.
 */
package alr.notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.core.data.local.room.repository.WallpaperRepository
import app.di.factories.WallpaperDatabaseFactory
import app.prefs.SharedPrefsHandler
import app.res2.Ids
import app.wallpapers.unicorn.view.activity.MainActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import cloudflare.ImagesServer
import java.io.File
import java.nio.file.Files
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testing.idleUntil
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import wallpaper.testWallpaper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyAlertTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** WorkManager keeps its instance in statics: a new one for this test's application. */
    @Before
    fun forgetEarlierWorkManager() {
        // Nulling both statics makes the next WorkManager.getInstance(app) initialise anew for
        // this application instead of returning an instance bound to an earlier test's.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun theWorkerPostsANotificationWithARandomWallpaperThatOpensIt() {
        // The folder holds one stub PNG, copied in as a.png for the server to deliver.
        val folder = Files.createTempDirectory("alert").toFile()
        File("stubs/cloudflare/unicorn/unicorn_01.png").copyTo(File(folder, "a.png"))
        val server = ImagesServer(folder, 0)
        try {
            val url = server.listUrl().substringBefore("/client") + "/delivery/a.png/medium"
            // With w1 the only row, the worker's random pick can only be w1, and its picture loads
            // from that URL.
            runBlocking { WallpaperDatabaseFactory.provideWallpaperDatabase(app).getWallpaperDao().insertAll(listOf(testWallpaper("w1", url = url))) }
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(DailyAlertWorker::class.java))

            val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            // The worker runs asynchronously, so the loopers are run until a notification appears,
            // with 120 as idleUntil's limit.
            idleUntil(120) { manager.allNotifications.isNotEmpty() }
            val notification = manager.allNotifications.single()
            // EXTRA_PICTURE holds the big-picture image, so its presence shows the wallpaper was
            // loaded into the notification.
            assertNotNull(notification.extras.get(NotificationCompat.EXTRA_PICTURE))
            // The content intent must open WelcomeActivity with extras naming wallpaper w1 and the
            // WallpaperFragment destination.
            val opened = shadowOf(notification.contentIntent).savedIntent
            assertEquals("app.wallpapers.unicorn.welcome.WelcomeActivity", opened.component!!.className)
            assertEquals("w1", opened.getStringExtra("IMAGE_ID"))
            assertEquals("WallpaperFragment", opened.getStringExtra("NAV_TO"))
        } finally {
            // Stopped in finally so a failed assertion still shuts the server down.
            server.stop()
        }
    }

    /**
     * Delivers a boot broadcast to the receiver and reports whether any work now exists under the
     * daily unique name.
     */
    private fun scheduledAfterBoot(): Boolean {
        DailyAlertBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(DailyAlertWorker.WORK_NAME).get().isNotEmpty()
    }

    @Test
    fun bootReschedulesTheAlertOnlyWhenItIsOn() {
        val prefs = SharedPrefsHandler(app)
        // With the alert preferences reset, boot schedules nothing. After saveAlertPrefs turns the
        // alert on, the same boot schedules it.
        prefs.resetAlertPrefs()
        assertTrue(!scheduledAfterBoot())
        prefs.saveAlertPrefs()
        assertTrue(scheduledAfterBoot())
    }

    @Test
    fun theAlertsRandomPickIsNeverAHeaderRow() {
        val dao = WallpaperDatabaseFactory.provideWallpaperDatabase(app).getWallpaperDao()
        // h1's header file name marks it a header row. If h1 could be picked, forty random picks
        // would almost surely return it at least once.
        runBlocking { dao.insertAll(listOf(testWallpaper("w1"), testWallpaper("h1", fileName = "header.1.png"))) }
        val repository = WallpaperRepository(dao, Dispatchers.IO)
        runBlocking(Dispatchers.IO) { repeat(40) { assertEquals("w1", repository.getRandomWallpaper().value!!.imageId) } }
    }

    private fun scheduledNames() = listOf(DailyAlertWorker.WORK_NAME, DailyAlertWorker.ONE_OFF_WORK_NAME)
        .filter { WorkManager.getInstance(app).getWorkInfosForUniqueWork(it).get().isNotEmpty() }

    @Test
    fun grantedNotificationsScheduleTheDailyWork() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        // Exactly one of the two unique works is scheduled, and the daily-alert preference is on
        // afterwards.
        assertEquals(1, scheduledNames().size)
        assertTrue(SharedPrefsHandler(app).isDailyAlertEnabled())
    }

    @Test
    fun bootAfterASameDayScheduleLeavesTheDailyWorkScheduled() {
        // A time zone where it is now five o'clock, before the alert's ten o'clock.
        val offset = ((5 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)) + 24) % 24
        val zone = TimeZone.getDefault()
        // At 20:00 UTC the offset is ((5 - 20) + 24) % 24 = 9, giving GMT+09, where it is 05:00.
        // Offsets above 14 are turned negative: at 10:00 UTC the offset is 19, which gives GMT-05.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format(if (offset > 14) offset - 24 else offset)))
        try {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
            // Before ten o'clock, MainActivity schedules only the one-off work for today, not the
            // daily one.
            assertEquals(listOf(DailyAlertWorker.ONE_OFF_WORK_NAME), scheduledNames())
            // The boot must then add the periodic daily work, checked through isPeriodic in
            // WorkManager's own work-spec table.
            DailyAlertBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
            val specs = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
            val daily = WorkManager.getInstance(app).getWorkInfosForUniqueWork(DailyAlertWorker.WORK_NAME).get()
            assertTrue(runBlocking(Dispatchers.IO) { daily.any { specs.getWorkSpec(it.id.toString())!!.isPeriodic } })
        } finally {
            // Restores the original default zone for the tests that follow.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theNotificationIntentEndsOnTheWallpaperScreenShowingThatWallpaper() {
        // Two rows, so showing w2 shows that the IMAGE_ID extra chose the wallpaper rather than
        // the first row.
        runBlocking { WallpaperDatabaseFactory.provideWallpaperDatabase(app).getWallpaperDao().insertAll(listOf(testWallpaper("w1"), testWallpaper("w2"))) }
        val intent = Intent().putExtra("IMAGE_ID", "w2").putExtra("NAV_TO", "WallpaperFragment")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Waits for the view model's current wallpaper, then checks that the nav host reached the
        // wallpaper destination showing w2.
        idleUntil(120) { main.wallpaperViewModel.currentWallpaper.value != null }
        val host = main.supportFragmentManager.findFragmentById(Ids.fragmentContainerView) as NavHostFragment
        assertEquals(Ids.wallpaperFragment, host.navController.currentDestination!!.id)
        assertEquals("w2", main.wallpaperViewModel.currentWallpaper.value!!.imageId)
    }
}
