package app.wallpapers.download

import app.wallpapers.viewmodel.handlers.StatsHandler
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger

/**
 * Manages the lifecycle of wallpaper downloads using [DownloadManager]
 * Responsibilities:
 * Initiates download requests with correct storage paths based on OS version
 * Listens for download completion broadcasts and emits the result
 * Cleans up [BroadcastReceiver] to prevent leaks
 */
class DownloadController(private val context: Context) {
    private val log = Logger(false, this::class.java.simpleName)

    // State flow that emits the current download state
    private val _downloadCompletedFlow = MutableStateFlow<DownloadState?>(null)
    val downloadCompletedFlow: StateFlow<DownloadState?> = _downloadCompletedFlow.asStateFlow()

    // Maps download IDs to their corresponding .jpg filenames for traceability in the completion callback
    private val downloadIds = mutableMapOf<Long, String>()

    // Receiver that fires when a DownloadManager download completes
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // -1 is the fallback when the extra is absent. It matches no download, so the query
            // cursor comes back empty.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            log.i { "*DOWNLOAD* Batch complete — resolving download ID: $downloadId" }
            handleDownloadResult(downloadId)
        }
    }

    /**
     * The receiver is registered for the whole lifetime of this object. release() must be called
     * to unregister it.
     */
    init {
        @SuppressLint("WrongConstant", "UnspecifiedRegisterReceiverFlag")
        ContextCompat.registerReceiver(
            context,
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    // Queries the DownloadManager for the status of the completed download and emits result
    private fun handleDownloadResult(downloadId: Long) {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query().setFilterById(downloadId)

        val result = manager.query(query)
        log.i { "*DOWNLOAD* Queried download manager for ID: $downloadId" }
        result?.use { cursor ->
            if (cursor.moveToFirst()) {
                val statusColumnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                val status = cursor.getInt(statusColumnIndex)
                // An ID missing from the map gives "Unknown", for example when another download's
                // completion broadcast arrives here or the ID is -1.
                val fileName = downloadIds[downloadId] ?: "Unknown"
                log.i {"Download status received, evaluating..."}
                if(status == DownloadManager.STATUS_SUCCESSFUL) {
                    val fileUriIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)
                    val localUri = cursor.getString(fileUriIndex)
                    log.i { "Downloaded file in local storage at - $localUri" }
                    // successful download, provide the local uri of downloaded file
                    // Success stays current until the next startDownload, so collectors see it.
                    _downloadCompletedFlow.value = DownloadState.Success(fileName.removeSuffix(".jpg"), fileName, localUri)
                } else {
                    // download failed, provide info on the error
                    val failureCodeIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON)
                    val failureCode= cursor.getInt(failureCodeIndex)
                    log.e { "*DOWNLOAD* Download failed with reason code: $failureCode" }
                    // Only the numeric COLUMN_REASON code is exposed, with no mapping to text.
                    val failureReason = "Error code: $failureCode"
                    // Failure is not followed by Idle, so the Failure value stays current until
                    // the next startDownload.
                    _downloadCompletedFlow.value = DownloadState.Failure(fileName.removeSuffix(".jpg"), fileName, failureReason)
                }
            }
        } ?: log.e { "*DOWNLOAD* DownloadManager returned null cursor" }

        // The entry is removed even when the cursor was null or empty, so each ID resolves at most
        // once.
        downloadIds.remove(downloadId)
    }

    /**
     * Enqueues a download for the given [url] with [imageId] in the file name.
     * On Android 10+ saves to app-specific external files dir otherwise saves to public Pictures directory.
     */
    fun startDownload(url: String, imageId: String) {
        log.i { "*DOWNLOAD* Attempting to download image from the URL: $url" }
        StatsHandler.recordDownloadStarted()
        // emit downloading state to ui
        _downloadCompletedFlow.value = DownloadState.Downloading(imageId)
        val request = DownloadManager.Request(url.toUri()).apply {
            setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
            )
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setTitle("$imageId.jpg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Save file to the app-specific external Pictures dir
                val path = "UnicornWallpapers/Unicorn_Wallpaper_$imageId.jpg"
                // On Q and later the file goes under the app-specific external dir, which the app
                // can write without storage permission. Files there are removed when the app is
                // uninstalled.
                setDestinationInExternalFilesDir(context, Environment.DIRECTORY_PICTURES, path)
                log.i { "*DOWNLOAD* Using destination - $path" }
            } else {
                // Pre-Q: save file to the public Pictures dir
                val path = "UnicornWallpapers/$imageId.jpg"
                // Before Q the file goes to the shared public Pictures folder, and its name has no
                // "Unicorn_Wallpaper_" prefix.
                setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, path)
                log.i { "*DOWNLOAD* Using destination - $path" }
            }
        }
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = manager.enqueue(request)
        // The map is keyed by the ID returned from enqueue, so the receiver can match its
        // broadcast back to this file name.
        downloadIds[downloadId] = "$imageId.jpg"
        log.i { "*DOWNLOAD* Request queued successfully" }
    }

    // Unregisters the BroadcastReceiver
    fun release() {
        try {
            log.i { "*DOWNLOAD* Releasing download controller..." }
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example on a second release() call. That case is caught below.
            context.unregisterReceiver(downloadReceiver)
        } catch (e: IllegalArgumentException) {
            log.w {"*DOWNLOAD* Ignored exception on releasing download receiver, ${e.printStackTrace()}"}
        }
    }
}
