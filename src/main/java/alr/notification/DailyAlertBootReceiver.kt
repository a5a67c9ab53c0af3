/*
 * After a boot-completed broadcast, schedules the daily wallpaper alert again if the stored
 * preference enables it. It builds today's alert time from the stored hour and minute, moves it to
 * tomorrow if that time has passed, and enqueues a 24-hour DailyAlertWorker request under
 * DailyAlertWorker.WORK_NAME with the remaining time as its initial delay.
 */
package alr.notification

import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import logging.Logger
import app.prefs.SharedPrefsHandler
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DailyAlertBootReceiver : InjectingBroadcastReceiver() {
    @Inject
    lateinit var preferenceHelper: SharedPrefsHandler
    private val log = Logger(false, "DailyAlertBootReceiver")
    private val tag = "DailyAlertBootReceiver"

    override fun onReceive(context: Context, intent: Intent) {
        // preferenceHelper is lateinit and is first read below this call, so it must be set by
        // then.
        super.onReceive(context, intent)

        // Any other broadcast action is ignored.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {

            val alertHour = preferenceHelper.getAlertHour()
            val alertMinute = preferenceHelper.getAlertMinute()

            if (preferenceHelper.isDailyAlertEnabled()) {
                val workManager = WorkManager.getInstance(context)

                // Set the time of day for the periodic work to execute
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = alertHour
                calendar[Calendar.MINUTE] = alertMinute
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0

                // For example, at 21:30 with an alert at 09:00, the time moves to 09:00 tomorrow
                // and the delay is 11.5 hours, which is 41,400,000 ms.
                if (calendar.before(Calendar.getInstance())) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                // Calculate the time difference between now and the scheduled time
                val initialDelay = calendar.timeInMillis - System.currentTimeMillis()

                // The first run comes after initialDelay, and later runs follow at 24-hour
                // intervals; the Constraints object sets no conditions.
                val periodicWorkRequest = PeriodicWorkRequest.Builder(DailyAlertWorker::class.java, 24, TimeUnit.HOURS)
                    .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                    .setConstraints(
                        Constraints.Builder()
                            .build()
                    )
                    .build()

                // With UPDATE, an existing work under this name takes the new request instead of a
                // second periodic work being added.
                workManager.enqueueUniquePeriodicWork(
                    DailyAlertWorker.WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, periodicWorkRequest
                )
            }
        }
    }
}
