/*
 * Schedules DailyAlertWorker for the default alert hour and minute, after resetting and saving the
 * alert preferences. It works out the delay to the next time that clock time occurs, then cancels
 * all work in the activity's WorkManager. If the target falls later today, it enqueues a one-time
 * request. If the target rolled over to tomorrow, it enqueues a 24-hour periodic request with the
 * same initial delay.
 */
package app.wallpapers.unicorn.view.activity

import alr.notification.DailyAlertWorker
import app.prefs.SharedPrefsHandler
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.TimeUnit

object DailyAlertScheduler {
    private const val LOG_SETUP = false

    fun scheduleDailyAlert(activity: MainActivity) {
        val alertHour = SharedPrefsHandler.PREFS_ALERT_DEFAULT_HOUR
        val alertMinute = SharedPrefsHandler.PREFS_ALERT_DEFAULT_MINUTE

        activity.preferenceHelper.resetAlertPrefs()
        activity.preferenceHelper.saveAlertPrefs()

        val now = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, alertHour)
        calendar.set(Calendar.MINUTE, alertMinute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // A target time already past today moves to tomorrow. A target equal to now is not before
        // it, so the delay becomes 0.
        if (calendar.before(now)) calendar.add(Calendar.DAY_OF_MONTH, 1)
        // At 09:30 it is 1,800,000 ms.
        val millisToNext = calendar.timeInMillis - now.timeInMillis

        // This cancels every request in this WorkManager, not only alert work.
        activity.workManager.cancelAllWork()
        // The days differ only after the roll-forward above, including across a month end such as
        // the 31st to the 1st.
        if (calendar.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)) {
            val builder = OneTimeWorkRequest.Builder(DailyAlertWorker::class.java)
            val alertWorker = builder
                .setInitialDelay(millisToNext, TimeUnit.MILLISECONDS)
                .build()
            // REPLACE swaps out any pending one-off alert with the same unique name.
            activity.workManager.enqueueUniqueWork(DailyAlertWorker.ONE_OFF_WORK_NAME, ExistingWorkPolicy.REPLACE, Collections.singletonList(alertWorker))
        } else {
            val builder = PeriodicWorkRequest.Builder(DailyAlertWorker::class.java, 24, TimeUnit.HOURS)
            val dailyWorkRequest = builder
                .setInitialDelay(millisToNext, TimeUnit.MILLISECONDS)
                .build()
            // UPDATE changes an existing periodic request with this name instead of adding a
            // second one.
            activity.workManager.enqueueUniquePeriodicWork(DailyAlertWorker.WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, dailyWorkRequest)
        }
    }
}
