package app.wallpapers.unicorn.view.activity

import alr.notification.DailyAlertWorker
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
        // The alert is aimed at 10:00 local time.
        val kHour = 10
        val kMinute = 0

        activity.preferenceHelper.resetAlertPrefs()
        activity.preferenceHelper.saveAlertPrefs()

        val now = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, kHour)
        calendar.set(Calendar.MINUTE, kMinute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // A time already passed today moves to the same time tomorrow, so the delay is never
        // negative.
        if (calendar.before(now)) calendar.add(Calendar.DAY_OF_MONTH, 1)
        // Despite the name this is milliseconds; at 09:30 it is 1,800,000.
        val secondsToNext = calendar.timeInMillis - now.timeInMillis

        activity.workManager.a()
        // A same-day target gets a one-off request that replaces any pending one; a next-day
        // target gets a periodic request with the same initial delay.
        if (calendar.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)) {
            val builder = OneTimeWorkRequest.Builder(DailyAlertWorker::class.java)
            val alertWorker = builder
                .j(secondsToNext, TimeUnit.MILLISECONDS)
                .b() as OneTimeWorkRequest
            activity.workManager.c(ExistingWorkPolicy.REPLACE, Collections.singletonList(alertWorker))
        } else {
            val builder = PeriodicWorkRequest.Builder(TimeUnit.HOURS)
            val dailyWorkRequest = builder
                .j(secondsToNext, TimeUnit.MILLISECONDS)
                .b() as PeriodicWorkRequest
            activity.workManager.b(ExistingPeriodicWorkPolicy.UPDATE, dailyWorkRequest)
        }
    }
}
