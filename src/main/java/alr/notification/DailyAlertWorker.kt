/*
 * Background job that picks a random stored wallpaper, loads its medium-resolution image with Coil
 * and posts a big-picture notification that opens WelcomeActivity with the image's url and id.
 * doWork returns failure when no wallpaper is available, when the image gives no drawable, or on
 * any exception, including one thrown while building the notification. Otherwise it returns
 * success. The companion holds the unique work names that schedulers enqueue under, such as the
 * boot receiver's use of WORK_NAME.
 */
package alr.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.core.data.local.room.repository.WallpaperRepository
import app.res2.Drawables
import app.res2.Strings
import app.wallpapers.unicorn.welcome.WelcomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import coil.Coil
import coil.request.ImageRequest
import coil.request.ImageResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber

class DailyAlertWorker @AssistedInject constructor(
    @Assisted appContext: Context,             // Use @Assisted to enable Hilt injection
    @Assisted workerParams: WorkerParameters,   // Use @Assisted as well
    private val repository: WallpaperRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        // Takes whatever the repository result's value holds at this moment; a null value leads to
        // failure, not a wait.
        val wallpaper = repository.getRandomWallpaper().value
        val imageUrl = wallpaper?.mediumResUrl
        val imageId = wallpaper?.imageId
        if (wallpaper != null) {
            try {
                val imageLoader = Coil.imageLoader(applicationContext)
                val request = ImageRequest.Builder(applicationContext)
                    .data(imageUrl)
                    .allowHardware(false)
                    .build()
                val result: ImageResult = imageLoader.execute(request)
                val drawable = result.drawable
                // A load that yields no drawable is treated as a failed run.
                if (drawable != null) {
                    showNotification(this@DailyAlertWorker, drawable, imageUrl, imageId)
                    Timber.d("Successfully loaded wallpaper image")
                } else {
                    Timber.e("Failed to load wallpaper image")
                    return@withContext ListenableWorker.Result.failure()
                }
            } catch (e: Exception) {
                Timber.e("Error loading wallpaper $e")
                return@withContext ListenableWorker.Result.failure()
            }
        } else {
            return@withContext ListenableWorker.Result.failure()
        }
        // Success is returned even when the permission check below stops the notification from
        // being posted.
        return@withContext ListenableWorker.Result.success()
    }

    companion object {
        /** The unique name of the scheduled daily work. */
        const val WORK_NAME = "daily_alert"

        /** The same-day one-off alert's own name: a unique name holds one kind of work only. */
        const val ONE_OFF_WORK_NAME = "daily_alert_today"

        /** The id of the daily alert notification: each alert replaces the last. */
        private const val NOTIFICATION_ID = 813

        /**
         * Show the notification
         */
        private fun showNotification(
            worker: DailyAlertWorker,
            drawable: Drawable,
            imageUrl: String?,
            imageId: String?
        ) {
            val channelId = "alr_wall_unicorn_channel_id_813"
            val description = "Daily Wallpaper for you!"
            val importance = NotificationManager.IMPORTANCE_HIGH

            // Creating the channel on each run is allowed, because a channel id that already
            // exists is not duplicated.
            val mChannel = NotificationChannel(channelId, "Daily Wallpaper!", importance)
            mChannel.description = description

            val notificationManager =
                worker.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)

            // CLEAR_TASK with NEW_TASK starts WelcomeActivity in a fresh task, dropping any
            // existing activities of that task.
            val notifyIntent = Intent(worker.applicationContext, WelcomeActivity::class.java)
            notifyIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            notifyIntent.putExtra("IMAGE_URL", imageUrl)
            notifyIntent.putExtra("IMAGE_ID", imageId)
            notifyIntent.putExtra("NAV_TO", "WallpaperFragment")

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and each alert
            // replaces its extras with the latest image.
            val notifyPendingIntent: PendingIntent = PendingIntent.getActivity(
                worker.applicationContext, 0, notifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // This cast throws for any other drawable type, and the error reaches the catch in
            // doWork.
            val bitmap = (drawable as BitmapDrawable).bitmap

            val builder = NotificationCompat.Builder(
                worker.applicationContext,
                channelId
            )
                .setSmallIcon(Drawables.ic_notification_white)
                .setLargeIcon(bitmap)
                .setContentTitle(worker.applicationContext.getString(Strings.alertContentTitle))
                .setContentText(worker.applicationContext.getString(Strings.alertContentText))
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(notifyPendingIntent)
                .setAutoCancel(true)

            val notification = builder.build()
            val notificationManagerCompat = NotificationManagerCompat.from(worker.applicationContext)
            // Without POST_NOTIFICATIONS granted, nothing is shown and no error is raised.
            if (ContextCompat.checkSelfPermission(
                    worker.applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                notificationManagerCompat.notify(NOTIFICATION_ID, notification)
            }
        }
    }
}
